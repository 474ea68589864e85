/*
 * Lists a chat room's members in alphabetical sections beside a letter side bar. The list can be
 * filtered by a search field, and tapping a member opens their profile. operateParams stores
 * roomId from the arguments, and initView wires the list to the adapter. initData then loads the
 * room through ChatViewModel, decides whether private chat is allowed, and fills both the adapter
 * and oldSortList. Search results are always computed from oldSortList, so the full sorted list
 * survives any filtering.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.adapter.RoomMemberAdapter
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.bean.BaseSortData
import com.weltario.sxchatapp.cache.UserCache
import com.weltario.sxchatapp.databinding.FragmentRoomMembersBinding
import com.weltario.sxchatapp.db.bean.User
import com.weltario.sxchatapp.db.dao.UserDao
import com.weltario.sxchatapp.helper.SortHelper
import com.weltario.sxchatapp.im.entity.MucRoomMember
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.viewmodel.ChatViewModel
import kotlinx.coroutines.launch

class GroupMembersFragment : BaseFragment<FragmentRoomMembersBinding>() {

    private var mUser: User? = null
    /**
     * This stays empty when the "roomId" argument is absent.
     */
    var roomId: String = ""

    private val chatViewModel by activityViewModels<ChatViewModel>()

    /**
     * This is false until room info loads, so any tap made before then only shows the toast.
     */
    var isAllowChat = false

    override fun getViewBinding() = FragmentRoomMembersBinding.inflate(layoutInflater)

    //侧边字母栏数据
    private val latterWords =
        arrayOf(
            "A",
            "B",
            "C",
            "D",
            "E",
            "F",
            "G",
            "H",
            "I",
            "J",
            "K",
            "L",
            "M",
            "N",
            "O",
            "P",
            "Q",
            "R",
            "S",
            "T",
            "U",
            "V",
            "W",
            "X",
            "Y",
            "Z",
            "#"
        )

    private val mAdapter: RoomMemberAdapter by lazy { RoomMemberAdapter(arrayListOf()) }
    /**
     * The ID is resolved on first use and needs the fragment attached, because it calls
     * requireContext.
     */
    private val mLoginUserId by lazy(LazyThreadSafetyMode.NONE) {
        UserCache.getUserId(requireContext())
    }
    /**
     * This is the unfiltered sorted list that the search filters from. It is cleared on each load
     * so that members are not duplicated.
     */
    private val oldSortList = mutableListOf<BaseSortData<MucRoomMember>>()

    override fun initView() {
        super.initView()
        // 沉浸式状态栏
        setStatusBarFull(mBinding.viewStatus)
        setToolBarStyle(mBinding.toolbar.toolbar, showBack = true, bgColor = R.color.transparent)
        mUser = UserDao.getInstance().getUserByUserId(mLoginUserId)

        // 初始化联系人列表
        mBinding.ryContact.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // With no item animator, swapping lists on each search keystroke redraws the rows
            // without item animations.
            itemAnimator = null
            adapter = mAdapter
        }

        // The side bar shows A to Z plus "#".
        mBinding.latterBar.setWords(latterWords)
    }

    override fun initListener() {
        super.initListener()
        mAdapter.setOnDebouncedItemClick { adapter, view, position ->
            if (isAllowChat) {
                val bundle = Bundle()
                // If the tapped entry has no data, the bundle carries a null user_id.
                bundle.putString("user_id", adapter.getItem(position)?.data?.userId)
                findNavController().navigate(R.id.action_to_user_info, bundle)
            } else {
                showToast("当前群组不允许私聊")
            }

        }
        mBinding.shSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // An empty query restores the full list. Any other query keeps only members whose
                // nickName contains it, matched case-sensitively: "an" matches "Dan" but not
                // "ANNA". The data!! call throws if an entry has no data.
                mAdapter.submitList(if (p0.toString()
                        .isEmpty()
                )
                    oldSortList else oldSortList.filter { it.data!!.nickName.contains(p0.toString()) })
            }

        })
    }

    override fun operateParams() {
        super.operateParams()

        // A missing argument leaves roomId as "".
        arguments?.let { roomId = it.getString("roomId", "") }

    }

    override fun initData() {
        super.initData()

        loadFromDB()
    }

    private fun loadFromDB() {
        viewLifecycleOwner.lifecycleScope.launch {
            val roomInfo = chatViewModel.getRoomInfo(roomId, autoShow = true)
            roomInfo.success {
                // Private chat is blocked only when the member's role is 3 and allowSendCard is
                // not 1. For example, role 3 with allowSendCard 0 gives false, role 3 with
                // allowSendCard 1 gives true, and any other role gives true.
                isAllowChat = !(it.member.role == 3 && it.allowSendCard != 1)
                mBinding.toolbar.toolbar.title = it.name
                // The list is cleared before updateUI appends to it, so reloading does not double
                // the members.
                oldSortList.clear()
                updateUI(it.members)
            }
        }
    }

    private fun updateUI(friendList: List<MucRoomMember>) {
        // Members are sorted and grouped by nickName for the letter sections.
        val sortModelList =
            SortHelper.toSortedModelList(friendList) { friend: MucRoomMember -> friend.nickName }
        mAdapter.submitList(sortModelList)
        // This appends to oldSortList, so it relies on the list having been cleared beforehand.
        oldSortList.addAll(sortModelList)
    }
}
