/*
 * Keeps the conversation list in step with the local FriendDao table. loadConversations reads rows
 * on the IO dispatcher and submits them on main. It runs once at start and again on every
 * ACTION_MSG_UI_UPDATE broadcast, whose receiver is registered in initView and unregistered in
 * onDestroyView. initData merges the server's last-conversation history into stored rows, then
 * sends that broadcast so the list reloads. The title follows the IM login state. The companion
 * holds the "+" menu and room creation, shared with the contacts tab.
 */
package com.weltario.sxchatapp.ui.fragments.msg

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.broadcast.MsgBroadcast
import com.weltario.sxchatapp.broadcast.MucgroupUpdateUtil
import com.weltario.sxchatapp.cache.UserCache
import com.weltario.sxchatapp.databinding.FragmentMsgBinding
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.dialog.NoticeDialog
import com.weltario.sxchatapp.helper.MessageHelper
import com.weltario.sxchatapp.helper.MessageListHistoryHelper
import com.weltario.sxchatapp.im.CoreManager
import com.weltario.sxchatapp.im.CoreService
import com.weltario.sxchatapp.im.entity.ChatMessage
import com.weltario.sxchatapp.utils.safeClick
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.viewmodel.ChatViewModel
import com.weltario.sxchatapp.viewmodel.IMViewModel
import com.weltario.sxchatapp.widget.popup.AddMenu
import com.weltario.sxchatapp.widget.popup.CreateGroupPopUp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The message tab: the conversation list, the IM state in the title and the site notice strip.
 */
class MsgFragment : BaseFragment<FragmentMsgBinding>() {

    /**
     * The adapter belongs to the fragment, not the view, so it survives a recreated view and is
     * reattached in initView.
     */
    private val mAdapter: MsgAdapter by lazy { MsgAdapter(mutableListOf()) }
    /**
     * The first read happens in initData on the main thread. That is before loadConversations
     * reads the value again on the IO dispatcher.
     */
    private val mUserId: String by lazy(LazyThreadSafetyMode.NONE) { UserCache.getUserId(requireContext()) }
    private val imViewModel: IMViewModel by activityViewModels()
    private val chatViewModel: ChatViewModel by activityViewModels()

    // MsgBroadcast.broadcastMsgUiUpdate reloads the list
    private val uiUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // a broadcast already on its way may arrive after onDestroyView
            if (view != null) loadConversations()
        }
    }

    override fun getViewBinding(): FragmentMsgBinding = FragmentMsgBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        setStatusBarFull(mBinding.viewStatus)
        mBinding.ryMsg.layoutManager = LinearLayoutManager(requireContext())
        mBinding.ryMsg.adapter = mAdapter
        // The receiver is registered on the activity once per created view. onDestroyView
        // unregisters it, so the two calls stay paired.
        requireActivity().registerReceiver(
            uiUpdateReceiver, IntentFilter(MsgBroadcast.ACTION_MSG_UI_UPDATE), Context.RECEIVER_NOT_EXPORTED
        )
    }

    override fun initData() {
        super.initData()
        // The history callback uses only these locals, the id and the application context, not the
        // fragment, which may be gone by the time it runs.
        val userId = mUserId
        val context = requireContext().applicationContext
        loadConversations()
        // Conversations held on the server (another device, a fresh install) become the last
        // message of their row when they are newer than the stored one.
        MessageListHistoryHelper.getLastConHistory({ list ->
            list?.forEach {
                val jid = it.jid ?: return@forEach
                val timeSend = it.timeSend ?: 0L
                // A server time replaces the row only when it is newer: a stored 1000 ms is
                // replaced by 2000 ms but not by 500 ms. A missing row reads as 0, and a missing
                // server time becomes 0, which never wins.
                if ((FriendDao.getInstance().getFriend(userId, jid)?.timeSend ?: 0L) < timeSend) {
                    FriendDao.getInstance().updateLastChatMessage(userId, jid, ChatMessage().apply {
                        content = it.content
                        // A missing type is stored as 1.
                        type = it.type ?: 1
                        this.timeSend = timeSend
                    })
                }
            }
            // The broadcast is sent once after the loop, even when the list is null or nothing
            // changed, and the receiver then reloads the list.
            MsgBroadcast.broadcastMsgUiUpdate(context)
        }, {})
        viewLifecycleOwner.lifecycleScope.launch {
            // With no notice the strip's visibility is left untouched. Tapping the text opens the
            // full notice in a dialog.
            val notice = chatViewModel.getAllNotice().data ?: return@launch
            mBinding.llNotice.visibility = View.VISIBLE
            mBinding.tvNotice.text = notice.content
            mBinding.tvNotice.safeClick { NoticeDialog(requireContext()).showDialog(notice, null) }
        }
    }

    private fun loadConversations() {
        // Launched in the view's lifecycle scope, so a reload in flight is cancelled with the
        // view.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // the new-friends thread is shown under contacts, not here
            val list = FriendDao.getInstance().getNearlyFriendMsg(mUserId, false).filter { it.userId != "10001" }
            withContext(Dispatchers.Main) {
                // submitList replaces the whole list with the filtered rows.
                mAdapter.submitList(list)
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        imViewModel.mLoginState.observe(viewLifecycleOwner) {
            // Only a successful login shows the tab title. The connecting state has its own text,
            // and every other state shows not connected.
            mBinding.tvState.setText(
                when (it) {
                    CoreService.AUTH_STATE_SUCCESS -> R.string.tab_msg
                    CoreService.AUTH_STATE_ING -> R.string.message_connecting
                    else -> R.string.message_no_connected
                }
            )
        }
    }

    override fun initListener() {
        super.initListener()
        mAdapter.setOnDebouncedItemClick { adapter, _, position ->
            val friend = adapter.getItem(position) ?: return@setOnDebouncedItemClick
            // The previous chat is left before the new chat id and friend are set. The unread
            // count is then cleared and the reset broadcast sent before the chat opens with the
            // friend passed under "friend".
            imViewModel.leaveChatPage()
            imViewModel.mCurrentChatId = friend.userId
            imViewModel.chatFriend = friend
            MessageHelper.clearUnReadNumByFriend(mUserId, friend)
            MsgBroadcast.broadcastMsgNumReset(requireContext())
            findNavController().navigate(R.id.action_to_chat, Bundle().apply { putSerializable("friend", friend) })
        }
        mBinding.ivClose.safeClick { mBinding.llNotice.visibility = View.GONE }
        mBinding.searchLayout.root.safeClick { findNavController().navigate(R.id.action_to_search_all) }
        mBinding.ivAdd.safeClick { showAddMenu(this, it) }
    }

    companion object {
        /** The "+" menu of the message and contacts tabs. */
        fun showAddMenu(fragment: Fragment, anchor: View) {
            val menu = AddMenu(fragment.requireContext())
            menu.addListener(object : AddMenu.MenuListener {
                override fun createGroup() {
                    CreateGroupPopUp(fragment.requireContext()).apply {
                        bindListener { name, desc -> createRoom(fragment, name, desc) }
                        showPopupWindow()
                    }
                }

                override fun addFriend() {
                    fragment.findNavController().navigate(R.id.action_to_add_friend)
                }

                override fun scan() {
                    fragment.findNavController().navigate(R.id.action_to_scan)
                }
            })
            menu.showPopupWindow(anchor)
        }

        /** Creates the room, stores it as the room list does, joins it over IM and opens its chat. */
        private fun createRoom(fragment: Fragment, name: String, desc: String) {
            // ViewModelProvider on the activity returns the same ChatViewModel that the fragments
            // get from activityViewModels().
            val chatViewModel = ViewModelProvider(fragment.requireActivity())[ChatViewModel::class.java]
            // Uses the fragment's lifecycle scope, not the view's, so creation continues until the
            // fragment itself is destroyed.
            fragment.lifecycleScope.launch {
                val result = chatViewModel.createRoom(name, desc)
                val room = result.data
                // A failed result and a successful one without a room both end here, with the
                // message toasted if there is one.
                if (!result.success || room == null) {
                    result.message?.let { showToast(it) }
                    return@launch
                }
                val context = fragment.requireContext()
                val userId = UserCache.getUserId(context)
                // The room is saved locally and joined over IM by jid, and both lists are told to
                // refresh. The chat then opens with the Friend row re-read from FriendDao by jid,
                // so it gets the stored row rather than the server object.
                FriendDao.getInstance().saveRoom(userId, room)
                CoreManager.getInstance(context).joinMucChat(room.jid)
                MucgroupUpdateUtil.broadcastUpdateUi(context)
                MsgBroadcast.broadcastMsgUiUpdate(context)
                fragment.findNavController().navigate(
                    R.id.action_to_chat, Bundle().apply { putSerializable("friend", FriendDao.getInstance().getFriend(userId, room.jid)) }
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the registration made in initView, so each view leaves no receiver behind.
        requireActivity().unregisterReceiver(uiUpdateReceiver)
    }
}
