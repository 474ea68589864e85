/*
 * Shows the current user's rooms filtered to one role and sorted by display name, with a letter
 * sidebar for jumping through the list. A new instance carries the role in its arguments under
 * "type". operateParams reads that value into mType and falls back to CREATE when it is absent.
 * initData loads all of the user's rooms on the IO dispatcher, then filters and sorts them on the
 * main thread and hands the result to the adapter and the sidebar. Tapping a row stores the chosen
 * friend in the activity-scoped IMViewModel, clears that friend's unread count and navigates to
 * the chat screen.
 */
package com.weltario.sxchatapp.ui.fragments.contact

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.cache.UserCache
import com.weltario.sxchatapp.databinding.FragmentGroupListBinding
import com.weltario.sxchatapp.db.bean.Friend
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.helper.MessageHelper
import com.weltario.sxchatapp.helper.SortHelper
import com.weltario.sxchatapp.viewmodel.IMViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GroupListFragment : BaseFragment<FragmentGroupListBinding>() {

    private val mAdapter: GroupListAdapter by lazy { GroupListAdapter(mutableListOf()) }
    /**
     * This is computed on first use, which happens inside the IO coroutine in initData, and it
     * needs the fragment to be attached to a context at that point.
     */
    private val mUserId: String by lazy(LazyThreadSafetyMode.NONE) { UserCache.getUserId(requireContext()) }
    private val imViewModel: IMViewModel by activityViewModels()
    /**
     * Holds the GroupType.type value that each room's roomRole is compared against; it stays
     * CREATE (1) when there are no arguments.
     */
    private var mType: Int = GroupType.CREATE.type

    companion object {
        fun getInstance(type: GroupType): Fragment {
            val fragment = GroupListFragment()
            val bundle: Bundle = Bundle()
            bundle.putInt("type", type.type)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun getViewBinding(): FragmentGroupListBinding {
        return FragmentGroupListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        mBinding.ryGroup.layoutManager = LinearLayoutManager(requireContext())
        mBinding.ryGroup.adapter = mAdapter
    }

    override fun operateParams() {
        super.operateParams()
        val bundle = arguments
        if (bundle != null) {
            mType = bundle.getInt("type", GroupType.CREATE.type)
        }
    }

    override fun initData() {
        super.initData()
        // The job is tied to the view lifecycle, so destroying the view cancels it; only the DAO
        // query runs on IO, and the filtering and UI work switch back to Main.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val friendList = FriendDao.getInstance().getAllRooms(mUserId)
            withContext(Dispatchers.Main) {
                val roomList = getRoomListByType(friendList)
                updateUI(roomList)
            }
        }
    }

    private fun updateUI(friendList: List<Friend>) {
        // SortHelper fills this map while it sorts, and the map is then handed to the sidebar as
        // existMap.
        val existFirstNameMap: MutableMap<String, Int> = HashMap()
        val list = SortHelper.toSortedModelList(friendList, existFirstNameMap) { obj: Friend -> obj.showName }
        mAdapter.submitList(list)
        mBinding.sidebar.existMap = existFirstNameMap
    }

    /**
     * Keeps only rooms whose roomRole equals mType; for example, with mType 2 (MANAGER), rooms
     * with roles 1 and 3 are dropped, and an empty input yields an empty list.
     */
    private fun getRoomListByType(friendList: List<Friend>): List<Friend> {
        val list = mutableListOf<Friend>()
        list.clear()
        if (friendList.isNotEmpty()) {
            list.addAll(friendList.filter { it.roomRole == mType })
        }
        return list
    }

    override fun initListener() {
        super.initListener()
        mAdapter?.setOnDebouncedItemClick { adapter, view, position ->
            imViewModel.leaveChatPage()
            val item = adapter.getItem(position)
            // Falls back to an empty id when the row has no item or no data.
            imViewModel.mCurrentChatId = item?.data?.userId ?: ""
            item?.let {
                val data = it.data
                if (data != null) {
                    imViewModel.chatFriend = data
                    MessageHelper.clearUnReadNumByFriend(UserCache.getUserId(requireContext()), data)
                }
                // Navigation still happens when data is null, in which case null is put under
                // "friend".
                findNavController().navigate(
                    R.id.action_to_chat,
                    Bundle().apply { putSerializable("friend", it.data) })
            }
        }
        mBinding.sidebar.setOnTouchingLetterChangedListener { s ->
            // 该字母首次出现的位置
            val position: Int = mAdapter.getPositionForSection(s.toCharArray()[0].code)
            if (position != -1) {
                mAdapter.recyclerView.scrollToPosition(position)
            }
        }
    }


    /**
     * 群列表类型
     * @property type Int
     */
    enum class GroupType(val type: Int) {
        CREATE(1),
        MANAGER(2),
        JOIN(3);
    }

}
