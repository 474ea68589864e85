/*
 * Shows and edits the settings of one group chat. initView loads the local Friend and User rows
 * for the two ids passed in the arguments. loadRoomInfo then fetches the room through
 * ChatViewModel in a coroutine tied to the view's lifecycle and passes it to updateUI, which draws
 * the avatar, name, notification state, a role-dependent toolbar action and a grid of members.
 * Clicks either navigate with a Bundle or call the server to pin, mute, clear history, quit or
 * invite. After a successful call the code updates local DAOs, sends broadcasts and usually
 * reloads the room. mRoom and mySelf stay null until the first fetch succeeds, and LiveDataBus
 * events that carry the current room id trigger another fetch.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.lxj.xpopup.XPopup
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.bean.InviteResult
import com.weltario.sxchatapp.broadcast.MsgBroadcast
import com.weltario.sxchatapp.broadcast.MucgroupUpdateUtil
import com.weltario.sxchatapp.broadcast.OtherBroadcast
import com.weltario.sxchatapp.databinding.FragmentGroupSettingBinding
import com.weltario.sxchatapp.db.bean.Friend
import com.weltario.sxchatapp.db.bean.User
import com.weltario.sxchatapp.db.dao.ChatMessageDao
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.db.dao.MsgRoamTaskDao
import com.weltario.sxchatapp.db.dao.RoomMemberDao
import com.weltario.sxchatapp.db.dao.UserDao
import com.weltario.sxchatapp.dialog.NormalDialog
import com.weltario.sxchatapp.event.ChannelTools
import com.weltario.sxchatapp.im.CoreManager
import com.weltario.sxchatapp.im.entity.ChatMessage
import com.weltario.sxchatapp.im.entity.MucRoom
import com.weltario.sxchatapp.im.entity.MucRoomMember
import com.weltario.sxchatapp.im.util.MessageUtil
import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.ui.fragments.mine.ReportFragment
import com.weltario.sxchatapp.utils.AppUtils
import com.weltario.sxchatapp.utils.ImageUtils
import com.weltario.sxchatapp.utils.TimeUtils
import com.weltario.sxchatapp.utils.safeClick
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.utils.toStringValue
import com.weltario.sxchatapp.utils.toStringValueFormat
import com.weltario.sxchatapp.viewmodel.ChatViewModel
import com.weltario.sxchatapp.viewmodel.FriendViewModel
import com.weltario.sxchatapp.viewmodel.IMViewModel
import com.weltario.sxchatapp.widget.popup.GroupMorePopUp
import com.weltario.sxchatapp.widget.popup.SelectContactPopUp

import kotlinx.coroutines.launch

import me.jessyan.autosize.utils.AutoSizeUtils

import java.util.UUID

class GroupSettingFragment : BaseFragment<FragmentGroupSettingBinding>() {
    override fun getViewBinding(): FragmentGroupSettingBinding =
        FragmentGroupSettingBinding.inflate(layoutInflater)

    /**
     * Argument keys: "userId" holds the signed-in account and "toUserId" holds the group's Friend
     * id, which getFriend, the search page and the mute update use.
     */
    companion object {
        private const val key_from_user_id = "userId"
        private const val key_to_user_id = "toUserId"

        // The parameters come in the order toUserId, then fromUserId, which is the reverse of the
        // key names, so callers must pass the group id first.
        fun toGroupSettingPage(controller: NavController, toUserId: String, fromUserId: String) {
            val bundle = Bundle()
            bundle.putString(key_to_user_id, toUserId)
            bundle.putString(key_from_user_id, fromUserId)
            controller.navigate(
                R.id.action_to_group_setting,
                bundle
            )
        }
    }

    /**
     * Read once, on first access. A missing key yields the default "", and a fragment with no
     * arguments bundle yields null.
     */
    val mUserId: String? by lazy {
        arguments?.getString(key_from_user_id, "")
    }
    val mToUserId: String? by lazy {
        arguments?.getString(key_to_user_id, "")
    }

    /**
     * True unless mySelf.offlineNoPushMsg is 1. It stays false until the first room load and is
     * read by the notification row's click handler to choose what to send.
     */
    var isOpenNotification: Boolean = false
    /**
     * Created in initView. It must exist before initListener calls addListener on it and before
     * loadRoomInfo checks isShowing.
     */
    lateinit var morePopUp: GroupMorePopUp
    private val friendViewModel: FriendViewModel by activityViewModels()
    private val imViewModel: IMViewModel by activityViewModels()
    val chatViewModel: ChatViewModel by activityViewModels()
    /**
     * Set in initView. loadRoomInfo, quit, clearRoomHistory and most click handlers read
     * mFriend.roomId, so none of them can run before initView.
     */
    lateinit var mFriend: Friend
    /**
     * Stays null until a room fetch succeeds. Code that needs the room either skips its work or
     * falls back to mFriend values until then.
     */
    var mRoom: MucRoom? = null
    private var mUser: User? = null

    override fun initView() {
        super.initView()
        setStatusBarFull(mBinding.viewStatus)
        setToolBarStyle(mBinding.toolbar.toolbar, isWhite = false, isShowRight = true, bgColor = R.color.transparent)
        mFriend = FriendDao.getInstance().getFriend(mUserId, mToUserId)
        mUser = UserDao.getInstance().getUserByUserId(mUserId)
        morePopUp = GroupMorePopUp(requireContext())
        // Five columns, so a full list of 23 members plus the two action cells fills exactly five
        // rows.
        mBinding.ryMembers.layoutManager = QuickGridLayoutManager(requireContext(), 5)
        mBinding.ryMembers.adapter = mAdapter
        // Adds 8dp of empty space between grid cells, including before the first one.
        DividerDecoration.builder(requireContext())
            .asSpace()
            .size(AutoSizeUtils.dp2px(requireContext(), 8f))
            .showFirstDivider()
            .showFirstDivider()
            .build()
            .addTo(mBinding.ryMembers)
    }

    /**
     * Fills the header from mySelf and the grid from mRoom. Either part is skipped when its source
     * is null, and nothing is drawn once the fragment is detached.
     */
    private fun updateUI(mySelf: MucRoomMember?) {
        if (!this.isAdded) return
        ImageUtils.loadGroupAvatar(requireContext(), mFriend, mBinding.ivAvatar)
        if (mySelf != null) {
            // Example: offlineNoPushMsg 0 gives true, so the row shows the close-notification text
            // and the normal icon, while 1 gives the open-notification text and the closed icon.
            isOpenNotification = mySelf.offlineNoPushMsg != 1
            mBinding.tvNotification.text =
                toStringValue(if (!isOpenNotification) R.string.str_open_notification else R.string.str_close_notification)
            mBinding.ivNotification.setImageResource(if (!isOpenNotification) R.drawable.ic_setting_notification_close else R.drawable.ic_setting_notification)
            mBinding.tvUserName.text = mRoom?.name
            // Only roles 1 and 2 see the toolbar button, labelled for management. Other roles have
            // it set to GONE and reach reporting through the more popup.
            mBinding.toolbar.tvRight.visibility =
                if (mySelf.role == 1 || mySelf.role == 2) View.VISIBLE else View.GONE
            mBinding.toolbar.tvRight.text = if (mySelf.role == 1 || mySelf.role == 2) "管理" else "举报"
        }

        // The member count text uses the full list size, even though the grid shows at most 23
        // members.
        mRoom?.members?.let { mRoomMembers ->
            mBinding.tvGroupNum.text =
                toStringValueFormat(R.string.str_format_group_people_num, mRoomMembers.size)
            val mGroupMemberList: MutableList<MucRoomMember> = arrayListOf()
            // Fewer than 24 members are all shown. From 24 members on, only the first 23 are
            // shown, so 30 members become 23 cells plus the 2 action cells, 25 in total.
            if (mRoomMembers.size < 24) {
                mGroupMemberList.addAll(mRoomMembers)
            } else {
                mGroupMemberList.addAll(mRoomMembers.subList(0, 23))
            }
            // These two placeholder members are told apart from real members only by their
            // nickName, which the item click handler compares against the same strings.
            mGroupMemberList.add(MucRoomMember().apply { nickName = "add" }) //添加群成员
            mGroupMemberList.add(MucRoomMember().apply { nickName = "remove" })
            mAdapter.submitList(mGroupMemberList)
        }
    }

    /**
     * The current user's own membership entry, taken from room.member. Role checks across the
     * fragment read it and treat null as matching no role.
     */
    var mySelf: MucRoomMember? = null

    override fun initData() {
        super.initData()
        loadRoomInfo()
    }

    /**
     * Runs in viewLifecycleOwner's scope, so the fetch is cancelled when the view is destroyed. If
     * the call fails or returns no data, nothing on screen changes.
     */
    private fun loadRoomInfo() {
        viewLifecycleOwner.lifecycleScope.launch {
            val result = chatViewModel.getRoomInfo(mFriend.roomId)
            if (result.success) {
                result.data?.let { room ->
                    if (!this@GroupSettingFragment.isAdded) return@launch
                    mySelf = room.member
                    mRoom = room
                    LogUtils.d("mRoom==>${mRoom?.members?.size}")
                    updateUI(mySelf)
                    // If the popup is already open, it is bound again so its switches reflect the
                    // room state just loaded.
                    if (morePopUp.isShowing) {
                        mySelf?.let { morePopUp.bindData(it, (mRoom?.userSize) ?: 0, mRoom?.name ?: "") }
                    }
                }
            }
            result.failure
        }
    }

    override fun initListener() {
        super.initListener()
        // Roles 1 and 2 open group management with the room id. Any other role goes to the report
        // page with reportType 2 and the room id, or "" when no room is loaded.
        mBinding.toolbar.tvRight.safeClick {
            if (mySelf?.role == 1 || mySelf?.role == 2) {
                mRoom?.let {
                    val bundle = Bundle()
                    bundle.putString("roomId", it.id)
                    findNavController().navigate(R.id.action_groupSettingFragment_to_groupManagerFragment, bundle)
                }
            } else {
                ReportFragment.toReportPage(findNavController(), reportType = 2, mRoom?.id ?: "")
            }
        }
        mBinding.llMore.safeClick {
            // The popup is bound only once mySelf is known, but it opens either way, so before the
            // first load it shows whatever it last held.
            mySelf?.let { morePopUp.bindData(it, (mRoom?.userSize) ?: 0, mRoom?.name ?: "") }
            morePopUp.showPopupWindow()
        }
        mBinding.llQrCode.safeClick {
            val bundle = Bundle()
            bundle.putString("roomId", mFriend.roomId)
            findNavController().navigate(R.id.action_to_user_code, bundle)
        }

        morePopUp.addListener(object : GroupMorePopUp.GroupMoreListener {
            // Type 1 is the pin switch and type 0 is do-not-disturb. The checked state is sent as
            // 1 and unchecked as 0.
            override fun changeTop(isCheck: Boolean) {
                updateTopOrNotification(if (isCheck) 1 else 0, 1)
            }

            override fun changeNotification(isCheck: Boolean) {
                updateTopOrNotification(if (isCheck) 1 else 0, 0)
            }

            override fun groupName() {
                // Role 3 can edit only when the room's allowModifyCard is 1. Every other role, or
                // a null mySelf, goes straight to the input dialog.
                if (mySelf?.role == 3 && mRoom?.allowModifyCard != 1) {
                    showToast("当前禁止群成员修改群名片")
                    return
                }
                showUpdateGroupName()
            }

            override fun clearHistory() {
                clearRoomHistory()
            }

            override fun quitGroup() {
                // The message is the confirmation text followed by the room name. quit runs only
                // when the user confirms.
                NormalDialog.build(requireContext()).showAndBindData(
                    toStringValue(R.string.tip),
                    toStringValue(R.string.confirm_str_quit_group) + mRoom?.name,
                    onConfirm = {
                        quit()
                    },
                    onCancel = {})
            }

            override fun report() {
                ReportFragment.toReportPage(findNavController(), reportType = 2, mRoom?.id ?: "")
            }

        })

        // The value sent is the reverse of the current state. While notifications are on
        // (isOpenNotification true), 1 is sent, and the reload after success flips the label.
        mBinding.llNotification.safeClick {
            // isOpen == 1 turns on do-not-disturb
            updateTopOrNotification(if (isOpenNotification) 1 else 0, 0)
        }

        mAdapter.setOnDebouncedItemClick {
            adapter, _, position ->
            val item = adapter.getItem(position)
            if (item == null) return@setOnDebouncedItemClick
            when {
                item.nickName == "add" -> {
                    // The list is built from the adapter's items, so it holds the userIds of the
                    // members shown (at most 23) plus those of the two action cells.
                    val list  = arrayListOf<String>()
                    adapter.items.forEach {
                        list.add(it.userId)
                    }
                    val popup = SelectContactPopUp(requireContext(), this@GroupSettingFragment.viewLifecycleOwner, list)
                    popup.showPopupWindow()
                    popup.bindData(InviteFriendsAction(this@GroupSettingFragment))
                }
                item.nickName == "remove" -> {
                    // Role 3 gets a toast. A mySelf whose disallowInvite() is true returns without
                    // a message. Everyone else opens SelectMemberFragment with type 3 once a room
                    // is loaded.
                    if (mySelf?.role == 3) {
                        showToast("你不管理员或群主无法操作")
                        return@setOnDebouncedItemClick
                    }
                    if (mySelf?.disallowInvite() == true) return@setOnDebouncedItemClick
                    mRoom?.let { SelectMemberFragment.toSelectPage(findNavController(), roomId = it.id, room = it, type = 3) }
                }
                else -> {
                    // Tapping your own cell does nothing. Role 3 can open another member's profile
                    // only when allowSendCard is 1.
                    if (item.userId == mUserId) return@setOnDebouncedItemClick
                    if (mySelf?.role == 3 && mRoom?.allowSendCard != 1) {
                        showToast("群主已关闭普通成员私聊")
                        return@setOnDebouncedItemClick
                    }
                    val bundle = Bundle()
                    bundle.putString("user_id", item.userId)
                    findNavController().navigate(R.id.action_to_user_info,bundle)
                }
            }
        }

        mBinding.rlNotice.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("roomId", mFriend.roomId)
            findNavController().navigate(R.id.action_to_notice, bundle)
        }
        mBinding.rlRoomFile.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("roomId", mFriend.roomId)
            // Upload is allowed for any role other than 3, and for role 3 only when
            // allowUploadFile is 1. For example, role 3 with allowUploadFile 0 gives false.
            val allowUpload = mySelf?.role == 3 && mRoom?.allowUploadFile == 1
            bundle.putBoolean("allowUpload", mySelf?.role != 3 || allowUpload)
            findNavController().navigate(R.id.action_to_room_file, bundle)
        }

        // Observed with the fragment itself as owner. The event value is compared with the loaded
        // room id, so events that arrive before the first load never match.
        LiveDataBus.getInstance().with<String>("roomInfoUpdate")
            .observe(this) {
                LogUtils.d("roomInfoUpdate==>${it}===${mRoom?.id}")
                if (it == mRoom?.id) {
                    loadRoomInfo()
                }
            }

        // A room rename announced under this key also refreshes the header, using the same id
        // comparison.
        LiveDataBus.getInstance().with<String>("friendNameUpDate").observe(this@GroupSettingFragment) {
            if (mRoom?.id == it) loadRoomInfo()
        }

        LiveDataBus.getInstance().with<String>("roomInfoUpdate").observe(this@GroupSettingFragment) { roomId ->
            if (mRoom?.id == roomId) { loadRoomInfo() }
        }

        mBinding.llRoomMember.safeClick {
            val bundle = Bundle()
            bundle.putString("roomId", mFriend.roomId)
            findNavController().navigate(R.id.action_to_room_member, bundle)
        }
        mBinding.llSearch.safeClick {
            val bundle = Bundle()
            // The search page receives the group's Friend id, not the room id the other pages use.
            bundle.putString("friendId", mToUserId)
            findNavController().navigate(R.id.action_to_search_chat_history_fragment, bundle)
        }

    }

    /**
     * Shows an input dialog. Text longer than 10 characters is rejected with a toast and the
     * dialog closes. Otherwise updateGroupNickname runs in the view's coroutine scope.
     */
    private fun showUpdateGroupName() {
        XPopup.Builder(requireContext())
            .asInputConfirm(
                getString(R.string.nickname_in_room),
                "",
                "",
                getString(R.string.input_nickname_in_room)
            ) { text ->
                if (text.length > 10) {
                    showToast(getString(R.string.tip_nickname_in_room))
                    return@asInputConfirm
                }
                viewLifecycleOwner.lifecycleScope.launch { updateGroupNickname(text) }
            }.show()
    }

    /**
     * Removes the current user from the room on the server. On success it deletes the local data,
     * broadcasts the exit and pops the back stack up to and including chatFragment, so it also
     * leaves the chat screen. On failure it only shows the server message.
     */
    fun quit() {
        viewLifecycleOwner.lifecycleScope.launch {
            val result = chatViewModel.deleteRoomMember(mFriend.roomId, mUserId ?: "")
            if (result.success || result.failure) {
                if (result.success) {
                    deleteFriend()
                    OtherBroadcast.exitRoom(requireContext(), mFriend.roomId)
                    findNavController().popBackStack(R.id.chatFragment, true)
                } else {
                    result.message?.let {
                        showToast(it)
                    }
                }
            }
        }
    }

    /**
     * quit() only calls this after a successful delete, which can be reached before loadRoomInfo
     * has set mRoom; the local friend's jid and room id are used then.
     */
    private fun deleteFriend() {
        FriendDao.getInstance().deleteFriend(mUserId, mRoom?.jid ?: mFriend.userId)
        ChatMessageDao.getInstance().deleteMessageTable(mUserId, mRoom?.jid ?: mFriend.userId)
        RoomMemberDao.getInstance().deleteRoomMemberTable(mRoom?.id ?: mFriend.roomId)
        MsgRoamTaskDao.getInstance().deleteFriendMsgRoamTaskList(mUserId, mRoom?.jid ?: mFriend.userId)
        // With the local rows removed, these broadcasts reset unread counts and refresh the
        // message and group lists, and then the chat core leaves the room's session by its jid.
        MsgBroadcast.broadcastMsgNumReset(requireContext())
        MsgBroadcast.broadcastMsgUiUpdate(requireContext())
        MucgroupUpdateUtil.broadcastUpdateUi(requireContext())
        CoreManager.getInstance(requireContext()).exitMucChat(mRoom?.jid ?: mFriend.userId)
    }

    /**
     * Clears the history on the server first. Only after success does it close the popup, reset
     * the Friend's last message and drop the local message table and message-roaming tasks, all
     * keyed by the loaded room's jid.
     */
    private fun clearRoomHistory() {
        viewLifecycleOwner.lifecycleScope.launch {
            val result = chatViewModel.clearRoomHistory(mFriend.roomId)
            if (result.success || result.failure) {
                if (result.success) {
                    morePopUp.dismiss()
                    FriendDao.getInstance().resetFriendRoomMessage(mUserId, mRoom?.jid)
                    ChatMessageDao.getInstance().deleteMessageTable(mUserId, mRoom?.jid)
                    MsgRoamTaskDao.getInstance().deleteFriendMsgRoamTaskList(mUserId, mRoom?.jid)
                } else {
                    result.message?.let {
                        showToast(it)
                    }
                }
            }
        }
    }

    /**
     * The server call uses "" for a missing room or user id. A failure shows the message. A
     * success updates the local Friend row by type and then calls loadRoomInfo so the labels
     * follow the new state.
     */
    fun updateTopOrNotification(isOpen: Int, type: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            val result =
                chatViewModel.updateTopOrNotification(mFriend.roomId ?: "", mUserId ?: "", isOpen, type)
            if (result.failure) {
                result.message?.let {
                    showToast(it)
                }
            }
            if (result.success || result.failure) {
                if (result.success) {
                    // type 1 (the pin switch) toggles pinning: a topTime of 0 means not pinned,
                    // so it pins using timeSend, otherwise it unpins.
                    FriendDao.getInstance().getFriend(mUserId, mToUserId)?.let { friend ->
                        when (type) {
                            1 -> {
                                if (friend.topTime == 0L) {
                                    FriendDao.getInstance().updateTopFriend(
                                        friend.userId,
                                        friend.timeSend
                                    )
                                } else {
                                    FriendDao.getInstance().resetTopFriend(friend.userId)
                                }
                            }
                            // The local do-not-disturb flag is set to 1 only when isOpen is 1, and
                            // to 0 for any other value. The row is addressed by mToUserId, while
                            // pinning uses friend.userId.
                            0 -> {
                                LogUtils.d("免打扰==》${isOpen}")
                                FriendDao.getInstance().updateOfflineNoPushMsgStatus(
                                    mToUserId, if (isOpen != 1) {
                                        0
                                    } else 1
                                )
                            }
                        }
                    }
                    loadRoomInfo()
                }
            }
        }
    }

    /**
     * Saves a local Friend for the room, with the current user as creator and room role 1, and a
     * first chat message. It then builds the invite lists and hands them to inviteFriend.
     */
    fun createRoomAfter(
        mucRoom: MucRoom,
        mSelectPositions: List<Friend>,
    ) {
        val friend = Friend()
        friend.ownerId = mUserId
        friend.userId = mucRoom.jid
        friend.nickName = mucRoom.name
        friend.description = (mucRoom.desc)
        friend.roomId = mucRoom.id
        friend.roomCreateUserId = (mUserId)
        friend.roomRole = 1
        friend.roomFlag = 1
        friend.status = 2
        friend.timeSend = (TimeUtils.sk_time_current_time())
        friend.isSecretGroup = mucRoom.isSecretGroup
        mucRoom.member?.let { friend.joinSeqNo = it.joinSeqNo }
        FriendDao.getInstance().createOrUpdateFriend(friend)
        MucgroupUpdateUtil.broadcastUpdateUi(requireContext())

        // The message is saved into the room's table under the current user. The UI refresh
        // broadcast goes out only when the DAO reports the save succeeded.
        val message = ChatMessage()
        message.type = 10
        message.fromUserId = (mUserId)
        message.fromUserName = (mUser?.nickName)
        message.toUserId = (mucRoom.jid)
        message.content = (getString(R.string.new_friend_chat))
        message.packetId = (mUser?.nickName)
        message.timeSend = (TimeUtils.sk_time_current_time())
        if (ChatMessageDao.getInstance().saveNewSingleChatMessage(mUserId, mucRoom.jid, message)) {
            MsgBroadcast.broadcastMsgUiUpdate(requireContext())
        }

        var ids_forApi = ""
        var ids_forMsg = ""
        var names_forMsg = ""

        val ids = mutableListOf<String>()
        // Example: friends ("a", "Ann") and ("b", "Bob") give ids_forMsg "a,b" and names_forMsg
        // "Ann,Bob", and later ids_forApi ["a","b"] as JSON. The last entry gets no trailing
        // comma.
        mSelectPositions.forEachIndexed { index, firend ->
            ids.add(firend.userId)
            if (index == mSelectPositions.size - 1) {
                ids_forMsg += firend.userId
                names_forMsg += firend.nickName
            } else {
                ids_forMsg += firend.userId + ","
                names_forMsg += firend.nickName + ","
            }
        }

        // The +1 counts the current user. With maxUserSize 3, selecting 3 friends makes 4, which
        // is over the limit, so a toast is shown and no invite is sent.
        if (ids.size + 1 > mucRoom.maxUserSize) {
            showToast(toStringValueFormat(R.string.tip_over_member_size, mucRoom.maxUserSize))
            return
        }

        ids_forApi = JSON.toJSONString(ids)
        inviteFriend(ids_forApi, "", mucRoom, ids_forMsg, names_forMsg)
    }

    /**
     * Sends the JSON id list to addMemberToRoom with the flag 1. On success the data must be an
     * InviteResult, otherwise nothing further happens.
     */
    private fun inviteFriend(
        ids: String, extra: String, mucRoom: MucRoom, ids_forMsg: String,
        names_forMsg: String,
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            val result = chatViewModel.addMemberToRoom(mucRoom.id, ids, 1)
            if (result.success || result.failure) {
                if (result.success) {
                    (result.data as? InviteResult)?.apply {
                        // The tip message is written into the room's chat only when the server
                        // returned at least one invited userId and a non-empty msg. The toast and
                        // reload happen in either case.
                        if (userIds != null && userIds.isNotEmpty()) {
                            if (msg.isNotEmpty()) {
                                MessageUtil.generateTipMessage(mUserId, mucRoom.jid, msg, true)
                            }
                        }
                        showToast("添加成功")
                        loadRoomInfo()
                    }
                }
                if (result.failure) {
                    result.message?.let { showToast(it) }
                    // On this failure code, the server message is shown and then a dialog asks for
                    // a reason, so the same invite can be sent as a request instead.
                    if (result.code == 100421) {
                        showInviteTipDialog(ids, mucRoom, ids_forMsg, names_forMsg)
                    }
                }
            }
        }
    }

    private fun showInviteTipDialog(
        ids: String,
        mucRoom: MucRoom,
        ids_forMsg1: String,
        names_forMsg: String,
    ) {
        // Whatever the user types, including an empty string, is passed to joinRoom as the reason,
        // along with the original id and name lists.
        XPopup.Builder(requireContext())
            .asInputConfirm(
                "加入群组",
                "",
                "",
                "群主已启用'群聊邀请确认'，邀请朋友进群可向群主描述原因。"
            ) { text ->
                joinRoom(mucRoom, ids, text, ids_forMsg1, names_forMsg)
            }
            .show()
    }

    /**
     * Sends the invite request as a chat message rather than an API call. It is addressed to the
     * room's userId and carries a JSON payload with the ids, names, room jid and reason.
     */
    private fun joinRoom(
        mucRoom: MucRoom?,
        ids: String,
        reason: String?,
        ids_forMsg1: String,
        names_forMsg: String,
    ) {
        if (mucRoom == null) return
        val msg = ChatMessage()
        msg.type = 916
        msg.fromUserId = (mUser?.userId)
        msg.fromUserName = (mUser?.nickName)
        msg.toUserId = (mucRoom.userId)
        msg.objectId =
            (AppUtils.initJsonContent(ids_forMsg1, names_forMsg, mucRoom.jid, "0", reason ?: ""))
        // The packetId is a random UUID with its dashes removed, which gives 32 hex characters so
        // each request is distinct.
        msg.packetId = (UUID.randomUUID().toString().replace("-", ""))
        msg.timeSend = (TimeUtils.sk_time_current_time())

        ChannelTools.postChannel(8193, msg)
        showToast("已申请加入群聊 " + mucRoom.name)

        // After posting the request, only this settings page is popped, and the user returns to
        // the previous screen.
        findNavController().popBackStack()
    }

    /**
     * Created when the fragment is constructed, so it already exists when initView attaches it to
     * the grid and when updateUI submits lists to it.
     */
    private var mAdapter = GroupMemberAdapter(mutableListOf())

}
