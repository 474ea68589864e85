/*
 * Fetches the invited room once from the server into mRoom and fills in the page: name, member
 * count, inviter line, and a mark if the user is already a member. The confirm button then acts on
 * that room. A member goes straight to the chat. A room that needs verification and is not owned
 * by this user gets a join request, and the page closes. Any other room is joined; after the
 * server accepts, the room is stored, its IM chat is joined, the list screens are told to refresh,
 * and the chat replaces this page.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.broadcast.MsgBroadcast
import com.weltario.sxchatapp.broadcast.MucgroupUpdateUtil
import com.weltario.sxchatapp.cache.UserCache
import com.weltario.sxchatapp.databinding.FragmentInviteJoinRoomBinding
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.im.CoreManager
import com.weltario.sxchatapp.im.entity.MucRoom
import com.weltario.sxchatapp.utils.ImageUtils
import com.weltario.sxchatapp.utils.safeClick
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.utils.toStringValue
import com.weltario.sxchatapp.viewmodel.ChatViewModel
import kotlinx.coroutines.launch

/**
 * Joining a room from its QR code or an invitation (args roomJid, and inviter: who invited). A
 * room that wants the owner's confirmation gets a request (inviteToRoom) instead of the join.
 */
class InviteJoinRoomFragment : BaseFragment<FragmentInviteJoinRoomBinding>() {

    /**
     * Missing arguments give an empty jid, which is still passed to the avatar loader and to
     * getRoomInfo.
     */
    private val roomJid: String by lazy { arguments?.getString("roomJid") ?: "" }
    private val inviter: String by lazy { arguments?.getString("inviter") ?: "" }
    private val mUserId: String by lazy { UserCache.getUserId(requireContext()) }
    private val chatViewModel: ChatViewModel by activityViewModels()
    /**
     * Stays null until getRoomInfo returns a room, so a tap before the load finishes or after a
     * failed load does nothing.
     */
    private var mRoom: MucRoom? = null

    override fun getViewBinding(): FragmentInviteJoinRoomBinding = FragmentInviteJoinRoomBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        setStatusBarFull(mBinding.viewStatus)
        setToolBarStyle(mBinding.toolbar.toolbar, toStringValue(R.string.invite_detail), bgColor = R.color.transparent)
        ImageUtils.loadGroupAvatar(requireContext(), roomJid, mBinding.inviteIv)
    }

    override fun initData() {
        super.initData()
        // On the view's lifecycle scope, so leaving the page before the reply arrives cancels the
        // work instead of touching a destroyed binding.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = chatViewModel.getRoomInfo(roomJid)
            val room = result.data
            if (room == null) {
                result.message?.let { showToast(it) }
                return@launch
            }
            mRoom = room
            mBinding.inviteName.text = room.name
            mBinding.inviteNumber.text = "${room.userSize}人"
            mBinding.tvInviteSelfInvitedUserName.text =
                if (inviter.isEmpty()) "" else getString(R.string.type_invite_join_room2, inviter, room.name)
            // A non-null member is the user's own membership in the room; it also sends the
            // confirm tap to openChat.
            mBinding.tvInviteSelfJoined.visibility = if (room.member != null) View.VISIBLE else View.GONE
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding.sureTv.safeClick {
            val room = mRoom ?: return@safeClick
            // The order matters: an existing member never requests or rejoins, even in a verified
            // room. Example: isNeedVerify 1 with userId equal to mUserId falls through to join.
            when {
                room.member != null -> openChat(room)
                room.isNeedVerify == 1 && room.userId != mUserId -> requestToJoin(room)
                else -> join(room)
            }
        }
    }

    private fun join(room: MucRoom) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The join is keyed by the room's id, while the arguments carried its jid.
            val result = chatViewModel.roomJoin(hashMapOf("roomId" to room.id))
            if (!result.success) {
                result.message?.let { showToast(it) }
                return@launch
            }
            // the room again, now with my own member in it
            openChat(chatViewModel.getRoomInfo(room.id).data ?: room)
        }
    }

    private fun requestToJoin(room: MucRoom) {
        viewLifecycleOwner.lifecycleScope.launch {
            val result = chatViewModel.inviteToRoom(room.id, mUserId)
            if (result.success) {
                showToast("已申请加入群聊 " + room.name)
                // Only the request path closes the page without opening a chat.
                findNavController().popBackStack()
            } else {
                result.message?.let { showToast(it) }
            }
        }
    }

    /** Stores and joins the room as the room list does, then shows its chat in place of this page. */
    private fun openChat(room: MucRoom) {
        val context = requireContext()
        // Saved first because getFriend below reads this stored entry to build the chat page's
        // argument.
        FriendDao.getInstance().saveRoom(mUserId, room)
        CoreManager.getInstance(context).joinMucChat(room.jid)
        MucgroupUpdateUtil.broadcastUpdateUi(context)
        MsgBroadcast.broadcastMsgUiUpdate(context)
        val controller = findNavController()
        // Popping before navigating keeps this page off the back stack under the chat.
        controller.popBackStack()
        controller.navigate(R.id.action_to_chat, bundleOf("friend" to FriendDao.getInstance().getFriend(mUserId, room.jid)))
    }
}
