/*
 * Shows a member picker as a BaseAppPopUp whose height spans the screen between the status bar and
 * the navigation bar, with members sorted by nickname, an A to Z and # index bar and a nickname
 * search box. All the list setup happens in bindData, which can also drop the logged-in user when
 * isShowMySelf is false. bindData relies on mBinding from the base class being ready when it is
 * called. The tapped member is passed to the callback given to bindData, and the popup then
 * dismisses. oldSortList holds the full sorted list that every search filters.
 */
package com.weltario.sxchatapp.widget.popup

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.weltario.sxchatapp.adapter.RoomMemberAdapter
import com.weltario.sxchatapp.bean.BaseSortData
import com.weltario.sxchatapp.cache.UserCache
import com.weltario.sxchatapp.databinding.SelectGroupMemberBinding
import com.weltario.sxchatapp.db.bean.User
import com.weltario.sxchatapp.db.dao.UserDao
import com.weltario.sxchatapp.helper.SortHelper
import com.weltario.sxchatapp.im.entity.MucRoomMember
import com.weltario.sxchatapp.utils.getNavBarHeight
import com.weltario.sxchatapp.utils.getScreenHeight
import com.weltario.sxchatapp.utils.getStatusBarHeight

/**
 * isShowMySelf decides in bindData whether the logged-in user stays in the list; it defaults to
 * true.
 */
class SelectGroupMemberPopUp(context: Context,var isShowMySelf:Boolean = true) :
    BaseAppPopUp<SelectGroupMemberBinding>(context) {
    private val latterWords = charArrayOf(
        'A',
        'B',
        'C',
        'D',
        'E',
        'F',
        'G',
        'H',
        'I',
        'J',
        'K',
        'L',
        'M',
        'N',
        'O',
        'P',
        'Q',
        'R',
        'S',
        'T',
        'U',
        'V',
        'W',
        'X',
        'Y',
        'Z',
        '#',
    ).map { it.toString() }.toTypedArray()
    private val mAdapter: RoomMemberAdapter by lazy {
        RoomMemberAdapter(
            mutableListOf()
        )
    }
    private val mLoginUserId: String by lazy(LazyThreadSafetyMode.NONE) {
        UserCache.getUserId(context)
    }
    private val oldSortList: MutableList<BaseSortData<MucRoomMember>> = mutableListOf()
    private val mUser: User? by lazy {
        UserDao.getInstance().getUserByUserId(mLoginUserId)
    }

    var roomId = ""

    var members: List<MucRoomMember>? = null
    var onItemClick: ((MucRoomMember, Int) -> Unit)? = null

    override fun getViewBinding(): SelectGroupMemberBinding =
        SelectGroupMemberBinding.inflate(LayoutInflater.from(context))

    override fun setPopUpOptions() {
        super.setPopUpOptions()
        // Height is the screen height minus the status bar and navigation bar heights, e.g. 2400 −
        // 80 − 120 = 2200 px.
        setHeight(getScreenHeight() - getStatusBarHeight() - getNavBarHeight())
        setAutoShowInputMethod(false)
        hideKeyboardOnShow(true)
        setAdjustInputMethod(false)
    }

    override fun initPopUpView() {
        super.initPopUpView()
    }

    fun bindData(
        roomId: String, members: List<MucRoomMember>,
        onItemClick: ((MucRoomMember, Int) -> Unit)
    ) {
        this.roomId = roomId
        // With isShowMySelf false, members whose userId equals the logged-in id are left out: for
        // [me, B, C], only [B, C] is kept.
        if (isShowMySelf){
            this.members = members
        }else{
            val mutableList = mutableListOf<MucRoomMember>()
            members.forEach{
                if (it.userId != mLoginUserId){
                    mutableList.add(it)
                }
            }
            this.members = mutableList
        }
        this.onItemClick = onItemClick
        // Meant to run once per instance: every call registers another search watcher and appends
        // the members again to oldSortList.
        mBinding.ryContact.layoutManager = LinearLayoutManager(context)
        mBinding.ryContact.itemAnimator = null
        mBinding.ryContact.adapter = mAdapter
        mBinding.latterBar.setWords(latterWords)
        // Uses the onItemClick parameter directly; position refers to the list currently shown,
        // whether filtered or full.
        mAdapter.setOnDebouncedItemClick { _, view, position ->
            onItemClick.invoke(mAdapter.items[position].data, position)
            dismiss()
        }
        mBinding.shSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    mAdapter.submitList(oldSortList)
                } else {
                    // Case-sensitive substring match on nickname, so "an" keeps "Dan" but not
                    // "ANNA"; data is assumed non-null.
                    val filteredList = oldSortList
                        .filter { t: BaseSortData<MucRoomMember> ->
                            t.data!!.nickName.contains(s.toString())
                        }
                    mAdapter.submitList(filteredList)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Reads the filtered property rather than the parameter, so an excluded user never reaches
        // oldSortList; an empty result leaves the list blank.
        this.members?.let {
            if (it.isNotEmpty()) {
                updateUI(it)
            }
        }
    }

    override fun initListener() {
        super.initListener()

    }

    /**
     * Sorts by nickName through SortHelper and keeps a copy in oldSortList for the search watcher
     * to filter.
     */
    private fun updateUI(friendList: List<MucRoomMember>) {
        val sortedModelList =
            SortHelper.toSortedModelList(friendList, HashMap(), MucRoomMember::nickName)
        mAdapter.submitList(sortedModelList)
        oldSortList.addAll(sortedModelList)
    }
}
