/*
 * Lists the stored new-friend messages of the current user and handles agreeing to a request.
 * initData loads the list from NewFriendDao, clears the unread count of the 10001 row and posts 0
 * on updateUnreadNew. agree makes the server call first and only on success touches the local
 * stores, sends the reply through ChannelTools and reloads the list from the database.
 */
package com.weltario.sxchatapp.ui.fragments.contact

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.cache.UserCache
import com.weltario.sxchatapp.databinding.FragmentNewFriendBinding
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.db.dao.NewFriendDao
import com.weltario.sxchatapp.db.dao.UserDao
import com.weltario.sxchatapp.event.ChannelTools
import com.weltario.sxchatapp.helper.FriendHelper
import com.weltario.sxchatapp.im.entity.NewFriendMessage
import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.utils.safeClick
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.utils.toStringValue
import com.weltario.sxchatapp.viewmodel.FriendViewModel
import kotlinx.coroutines.launch

/**
 * 新的朋友: the requests and relation changes with other users; 通过 agrees to a request.
 * Opening it reads the new-friends count.
 */
class NewFriendFragment : BaseFragment<FragmentNewFriendBinding>() {

    private val friendViewModel: FriendViewModel by activityViewModels()
    private val mUserId: String by lazy { UserCache.getUserId(requireContext()) }
    /**
     * Built with the fragment rather than lazily, so the same adapter instance is set on each new
     * view.
     */
    private val mAdapter = NewFriendAdapter(mutableListOf())

    override fun getViewBinding(): FragmentNewFriendBinding = FragmentNewFriendBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        setStatusBarFull(mBinding.viewStatus)
        setToolBarStyle(mBinding.toolbar.root, toStringValue(R.string.str_new_friend), bgColor = R.color.transparent)
        mBinding.ryFriend.layoutManager = LinearLayoutManager(requireContext())
        mBinding.ryFriend.adapter = mAdapter
    }

    override fun initData() {
        super.initData()
        // The list is read straight from NewFriendDao each time this runs, replacing what the
        // adapter held.
        mAdapter.submitList(NewFriendDao.getInstance().getAllNewFriendMsg(mUserId))
        // The row is marked read before the bus post below, so anything reloading from it sees the
        // cleared count.
        FriendDao.getInstance().markUserMessageRead(mUserId, "10001")
        // MainActivity reloads the contacts badge from the "10001" row
        LiveDataBus.getInstance().with<Int>("updateUnreadNew").value = 0
    }

    override fun initListener() {
        super.initListener()
        mBinding.searchLayout.root.safeClick { findNavController().navigate(R.id.action_to_search_friend) }
        mBinding.llAddFriend.safeClick { findNavController().navigate(R.id.action_to_add_friend) }
        mAdapter.setOnDebouncedItemClick { adapter, _, position ->
            val item = adapter.getItem(position) ?: return@setOnDebouncedItemClick
            // A row opens the profile of the request's user whether or not the request was agreed.
            findNavController().navigate(R.id.action_to_user_info, Bundle().apply { putString("user_id", item.userId) })
        }
        mAdapter.addOnDebouncedChildClick(R.id.btn_action) { adapter, _, position ->
            adapter.getItem(position)?.let { agree(it) }
        }
    }

    /** Agrees on the server, stores the state and the friend, and tells the requester (501). */
    private fun agree(request: NewFriendMessage) {
        viewLifecycleOwner.lifecycleScope.launch {
            val result = friendViewModel.agreeFriend(mUserId, request.userId)
            // On failure nothing local changes; the message, if any, is toasted.
            if (!result.success) {
                result.message?.let { showToast(it) }
                return@launch
            }
            // The request is moved to state 13 and the friend is saved before getFriend below
            // reads that row back to build the reply message.
            NewFriendDao.getInstance().ascensionNewFriend(request, 13)
            FriendHelper.saveFriend(mUserId, request.userId, request.nickName)
            val me = UserDao.getInstance().getUserByUserId(mUserId)
            val friend = FriendDao.getInstance().getFriend(mUserId, request.userId)
            ChannelTools.postChannel(8194, NewFriendMessage.createWillSendMessage(me, 501, null, friend))
            // Reloading from the database lets the agreed row show its new state.
            mAdapter.submitList(NewFriendDao.getInstance().getAllNewFriendMsg(mUserId))
        }
    }
}
