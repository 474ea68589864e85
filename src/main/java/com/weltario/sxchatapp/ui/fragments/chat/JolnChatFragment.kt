/*
 * Runs one conversation screen. The arguments pick a partner or a room, the shared IMViewModel
 * holds the visible message list that the adapter mirrors, and paging prepends stored history
 * first and server history after it. Every outgoing message goes through notifyToSendMsg, whether
 * typed, recorded, picked, forwarded or resent. That method stores the message, shows it if it
 * belongs to this chat, then uploads its file or posts it to the IM channel. Observers patch
 * single rows for delivery and read state and remove withdrawn ones. A room also loads its notice,
 * members and mute state from the server, and turns a typed @ into member spans that are collected
 * at send time.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import cn.weldalia.inputview.entity.AtBean
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.UriUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.bean.FileBean
import com.weltario.sxchatapp.cache.UserCache
import com.weltario.sxchatapp.databinding.FragmentChatBinding
import com.weltario.sxchatapp.db.bean.Friend
import com.weltario.sxchatapp.db.dao.ChatMessageDao
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.db.dao.UserDao
import com.weltario.sxchatapp.dialog.SelectFileDialog
import com.weltario.sxchatapp.event.ChannelTools
import com.weltario.sxchatapp.helper.MessageHelper
import com.weltario.sxchatapp.helper.PictureHelper
import com.weltario.sxchatapp.helper.PrivacySettingHelper
import com.weltario.sxchatapp.helper.SupportSendHelper
import com.weltario.sxchatapp.helper.UploadHelper
import com.weltario.sxchatapp.im.entity.ChatMessage
import com.weltario.sxchatapp.im.entity.MucRoomMember
import com.weltario.sxchatapp.livedatabus.event.EventBanned
import com.weltario.sxchatapp.livedatabus.event.EventUser
import com.weltario.sxchatapp.utils.TimeUtils
import com.weltario.sxchatapp.utils.VoicePlayer
import com.weltario.sxchatapp.utils.getAppColor
import com.weltario.sxchatapp.utils.keyboardHeight
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.viewmodel.ChatViewModel
import com.weltario.sxchatapp.viewmodel.IMViewModel
import com.weltario.sxchatapp.widget.keyboard.CExpressionPanel
import com.weltario.sxchatapp.widget.keyboard.CInputPanel
import com.weltario.sxchatapp.widget.keyboard.CMorePanel
import com.weltario.sxchatapp.widget.keyboard.KeyboardHelper
import com.weltario.sxchatapp.widget.popup.ChatSelectPupUp
import com.weltario.sxchatapp.widget.popup.SelectContactPopUp
import com.weltario.sxchatapp.widget.popup.SelectGroupMemberPopUp
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.UUID

/** Earlier name of the chat page, still used by ChatFragmentSafeClickListener. */
typealias ChatFragment = JolnChatFragment

/**
 * The chat page (destination chatFragment): one friend, or a room when the friend's roomFlag is
 * set. Args: friend, shareImg + shareType (0 image path, 1 text), isSearch + searchPacId.
 */
class JolnChatFragment : BaseFragment<FragmentChatBinding>(), CInputPanel.InputPanelListener,
    CMorePanel.MorePanelListener, ChatSelectPupUp.ChatSelectListener {
    /**
     * Created in initView and released in onDestroyView; null before the view exists.
     */
    private var keyboardHelper: KeyboardHelper? = null
    private var mChatAdapter: ChatAdapter? = null
    private val imViewModel: IMViewModel by activityViewModels()
    private val chatViewModel: ChatViewModel by activityViewModels()
    /**
     * Comes from the friend argument. When it is null, mChatId stays empty and the page runs in
     * one-to-one mode.
     */
    var mChatFriend: Friend? = null
    /**
     * A non-empty value blocks every send to this room in notifyToSendMsg. It is set from
     * groupStatus on entry, and again if the user is removed during the chat.
     */
    var roomErrorMsg = ""
    var isGroup = false
    var mChatId = ""
    var mChatName = ""
    var mUserName = ""
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    val mUserId: String by lazy { UserCache.getUserId(requireContext()) }
    private var isMoreSelect = false
    /**
     * Filled by forwardMsg and read later by mergeForward or oneByOneForward, once contacts are
     * picked.
     */
    private var forwardMsgs = listOf<ChatMessage>()
    /**
     * Replaced on each loadRoom. The @ picker offers these members, so it is empty until the first
     * load returns.
     */
    private var roomMembers = listOf<MucRoomMember>()
    /**
     * Maps each @ colour span in the input to the member it names. Spans deleted along with their
     * text simply stop matching in takeAtIds.
     */
    private val atBeans = AtBeanMapFactory()
    /**
     * Posted on the root view to end a timed personal mute; it calls setBanned with no arguments.
     */
    private val liftBan = Runnable { mBinding.chatInputPanel.setBanned() }

    // Message types whose file has to be uploaded before the message is posted
    private val needUploadTypeList = listOf(3, 2, 6, 9, 4)

    override fun getViewBinding(): FragmentChatBinding = FragmentChatBinding.inflate(layoutInflater)

    override fun operateParams() {
        super.operateParams()
        // A missing argument leaves everything at its default: empty chat id, empty name,
        // one-to-one.
        mChatFriend = arguments?.getSerializable("friend") as Friend?
        mChatFriend?.let {
            mChatId = it.userId
            mChatName = it.showName ?: ""
            // Any non-zero roomFlag marks a room.
            isGroup = it.roomFlag != 0
            // Status 1 kicked, 2 disbanded, 3 disabled, as SupportSendHelper stores them.
            roomErrorMsg = when (it.groupStatus) {
                1 -> getString(R.string.tip_forward_kick)
                2 -> getString(R.string.tip_forward_disbanded)
                3 -> getString(R.string.tip_group_disable_by_service)
                else -> ""
            }
        }
        // Empty when the local user record is missing, so sent messages would then carry an empty
        // sender name.
        mUserName = UserDao.getInstance().getUserByUserId(mUserId)?.nickName.orEmpty()
        // MainActivity routes incoming messages of this chat to the list through these.
        imViewModel.leaveChatPage()
        imViewModel.setMCurrentChatId(mChatId)
        imViewModel.chatFriend = mChatFriend
    }

    override fun initView() {
        super.initView()
        setStatusBarFull(mBinding.viewStatus, false, false)
        setToolBarStyle(
            mBinding.toolbar.toolbar, mChatName, true, null, false,
            R.color.transparent, true, R.drawable.ic_chat_more
        )
        mBinding.toolbar.ivRight.setOnClickListener(SafeClickListener(mBinding.toolbar.ivRight, this))
        mBinding.toolbar.tvMoreSelectCancel.setOnClickListener { showMoreSelect(false) }
        // Each bind returns the helper, so the calls chain; the safe calls stop the chain if one
        // returns null.
        keyboardHelper = KeyboardHelper().apply { init(requireContext()) }
        keyboardHelper?.bindRootLayout(mBinding.root)
            ?.bindRecyclerView(mBinding.ryChat)?.bindExpressionPanel(mBinding.expressionPanel)
            ?.bindInputPanel(mBinding.chatInputPanel)?.bindMorePanel(mBinding.chatMorePanel)
            ?.setScrollBodyLayout(true)
            ?.setKeyboardHeight(keyboardHeight)
            ?.setOnKeyboardStateListener(ChatFragmentKeyboardListener())
        // bindData takes isGroup, so operateParams must already have set it when this runs.
        mBinding.chatMorePanel.bindData(isGroup)
        mBinding.chatInputPanel.addRecordListener()
        mBinding.ryChat.layoutManager = LinearLayoutManager(requireContext())
        // Stable ids let rows keep their identity across list updates. With the item animator
        // removed, changed rows redraw in place without animation.
        mChatAdapter = ChatAdapter(mUserId, isGroup).apply { setHasStableIds(true) }
        mBinding.ryChat.adapter = mChatAdapter
        mBinding.ryChat.itemAnimator = null
    }

    override fun initData() {
        super.initData()
        // A search opening loads every stored message (Int.MAX_VALUE), so the found one is in the
        // list for the scroll in observeViewModel. Otherwise the newest 20 are loaded.
        loadLocalHistory(if (arguments?.getBoolean("isSearch") == true) Int.MAX_VALUE else 20)
        // Shared in from another app: sent once, so a recreated view does not send it again.
        arguments?.getString("shareImg")?.let {
            arguments?.remove("shareImg")
            // shareType 1 sends the string as text. Anything else, including a missing type
            // (getInt gives 0), treats it as an image path.
            if (arguments?.getInt("shareType") == 1) sendText(it) else sendImage(it)
        }
    }

    /** Prepends up to pageSize stored messages older than the first one shown; returns how many. */
    private fun loadLocalHistory(pageSize: Int): Int {
        val current = imViewModel.currentChatList
        // The anchor is the first shown message's timeSend; with an empty list, Long.MAX_VALUE
        // takes the newest page. Example: first shown at 5000 with pageSize 20 fetches up to 20
        // stored messages timed before 5000.
        val older = ChatMessageDao.getInstance().getOneGroupChatMessages(
            mutableListOf(), mUserId, mChatId, current.firstOrNull()?.timeSend ?: Long.MAX_VALUE, pageSize
        )
        // Sorted here so the prepended block runs in time order, whatever order the DAO returns.
        older.sortWith(ChatMessageTimeComparator())
        imViewModel.updateMsgList((older + current).toMutableList())
        // A zero tells the refresh handler to fall back to loadNetHistory.
        return older.size
    }

    /**
     * When the stored messages have run out: the server's messages older than the first one shown,
     * stored as incoming messages are, then prepended.
     */
    private fun loadNetHistory() {
        // With an empty list, the current time is the anchor, so the newest server page is
        // requested.
        val before = (imViewModel.currentChatList.firstOrNull()?.timeSend ?: TimeUtils.sk_time_current_time()).toString()
        viewLifecycleOwner.lifecycleScope.launch {
            // Rooms are queried by the friend's roomId when there is one, otherwise by the chat
            // id.
            val result = if (isGroup) chatViewModel.getRoomNetMessage(mChatFriend?.roomId ?: mChatId, before)
            else chatViewModel.getNetMessage(mChatId, before)
            val older = result.data.orEmpty().map { record ->
                ChatMessage(record.message).apply {
                    isGroup = this@JolnChatFragment.isGroup
                    isMySend = fromUserId == mUserId
                    messageState = 1
                }
            }.filter { ChatMessageDao.getInstance().saveNewSingleChatMessage(mUserId, mChatId, it) }
            // Nothing new came back: the list and the unread state are left as they are.
            if (older.isEmpty()) return@launch
            // they are read here: they count as no unread ones
            FriendDao.getInstance().markUserMessageRead(mUserId, mChatId)
            imViewModel.updateMsgList((older.sortedWith(ChatFragmentGetNetMsgComparator()) + imViewModel.currentChatList).toMutableList())
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Room observers are registered only for rooms, which relies on isGroup having been set in
        // operateParams.
        if (isGroup) bindRoom()
        imViewModel.mCurrentMsgList.observe(viewLifecycleOwner) {
            // A fresh copy of the list each time, so the adapter receives a new list instance on
            // every emission.
            mChatAdapter?.submitList(it.toMutableList())
            // The message found by a search is shown once; else the newest one.
            val found = it.indexOfFirst { msg -> msg.packetId == arguments?.getString("searchPacId") }
            if (found >= 0) arguments?.remove("searchPacId")
            // Example: 30 messages with the found one at index 4 scroll to 4; with no match, to
            // 29.
            if (it.isNotEmpty()) mBinding.ryChat.scrollToPosition(if (found >= 0) found else it.size - 1)
        }
        // State changes only patch the adapter's row; the ViewModel list is not re-emitted.
        MessageStatueObserverFactory().observe(viewLifecycleOwner) { statue ->
            updateItem(statue.packId) { it.messageState = statue.statue }
        }
        // a message the other side withdrew leaves the list (CoreService has dropped it from the store)
        MessageBackObserverFactory().observe(viewLifecycleOwner) { back ->
            imViewModel.updateMsgList(imViewModel.currentChatList.filterNot { it.packetId == back.packId }.toMutableList())
        }
        MessageReadObserverFactory().observe(viewLifecycleOwner) { statue ->
            updateItem(statue.packId) { it.isSendRead = statue.statue }
        }
        // on the fragment, not its view: the remark is set on the profile while the chat waits on the back stack
        RemarkObserverFactory().observe(this, remarkObserver)
        // Renames the title from the stored entry on every room info event; a missing entry leaves
        // the title as it is.
        RoomInfoObserverFactory().observe(viewLifecycleOwner) {
            FriendDao.getInstance().getFriend(mUserId, mChatId)?.let { friend ->
                mChatName = friend.showName ?: ""
                mBinding.toolbar.tvPageTitle.text = mChatName
            }
        }
    }

    private val remarkObserver = Observer<EventUser> { user ->
        if (user.userId != mChatId) return@Observer
        mChatFriend?.remarkName = user.name
        mChatName = mChatFriend?.showName ?: user.name.orEmpty()
        mBinding.toolbar.tvPageTitle.text = mChatName
    }

    /**
     * Changes the adapter's own item object and redraws that row. A packetId not in the list, such
     * as one for another chat, does nothing.
     */
    private fun updateItem(packetId: String?, change: (ChatMessage) -> Unit) {
        val items = mChatAdapter?.items ?: return
        val index = items.indexOfFirst { it.packetId == packetId }
        if (index >= 0) {
            change(items[index])
            mChatAdapter?.notifyItemChanged(index)
        }
    }

    /** A room's notice, mute and members come from the server, and follow its IM room events. */
    private fun bindRoom() {
        loadRoom()
        RoomNoticeObserverFactory().observe(viewLifecycleOwner) { loadRoom() }
        // Events are matched to this room by comparing roomId with the chat id.
        BannedObserverFactory().observe(viewLifecycleOwner) { if (it.roomId == mChatId) showBanned(it) }
        RoomMemberDelObserverFactory().observe(viewLifecycleOwner) {
            // Only the user's own removal from this room sets roomErrorMsg, which then blocks
            // sends here.
            if (it.roomId == mChatId && it.memberId == mUserId) roomErrorMsg = getString(R.string.tip_forward_kick)
        }
        // an @ typed in a room picks the member it names
        mBinding.chatInputPanel.getEditText().doOnTextChanged { text, start, _, count ->
            if (count == 1 && text?.getOrNull(start) == '@') pickAtMember(start)
        }
    }

    private fun loadRoom() = viewLifecycleOwner.lifecycleScope.launch {
        // Without a roomId or a result, the page keeps its previous notice, members and mute
        // state.
        val room = chatViewModel.getRoomInfo(mChatFriend?.roomId ?: return@launch).data ?: return@launch
        roomMembers = room.members.orEmpty()
        // The last notice in the list is the one shown; no notice hides the bar.
        val notice = room.notices?.lastOrNull()?.text.orEmpty()
        mBinding.tvNotice.text = notice
        mBinding.tvNotice.isVisible = notice.isNotEmpty()
        val self = room.member ?: return@launch
        // Roles 1 and 2 skip the mute check, so this path never bans their input.
        if (self.role == 1 || self.role == 2) return@launch
        // A room talkTime above zero takes precedence. Otherwise the user's own talkTime bans when
        // it is -1 or a time in seconds still ahead. Example: self.talkTime 500 at now 400 s is
        // banned; at now 600 s it is not.
        showBanned(if (room.talkTime > 0) EventBanned(2, room.jid, room.talkTime, true)
            else EventBanned(1, room.jid, self.talkTime, self.talkTime == -1L || self.talkTime > System.currentTimeMillis() / 1000))
    }

    /** A mute of this user until a time lifts itself then. */
    private fun showBanned(banned: EventBanned) {
        // isBanned is nullable; only an explicit true bans.
        mBinding.chatInputPanel.setBanned(banned.type, banned.isBanned == true)
        // Any pending lift from an earlier event is dropped first, so an old timer cannot undo a
        // newer mute or unmute.
        mBinding.root.removeCallbacks(liftBan)
        // banned.time is in seconds. Example: time 1000 at now 990,000 ms leaves 10,000 ms. A time
        // of -1 gives a negative value, so a permanent mute schedules no lift.
        val left = banned.time * 1000 - System.currentTimeMillis()
        if (banned.isBanned == true && banned.type == 1 && left > 0) mBinding.root.postDelayed(liftBan, left)
    }

    /** Replaces the @ at [at] with the picked member's name, kept in [atBeans] by its span. */
    private fun pickAtMember(at: Int) {
        val picker = SelectGroupMemberPopUp(requireContext(), false)
        picker.bindData(mChatId, roomMembers) { member, _ ->
            val text = mBinding.chatInputPanel.getEditText().text
            val name = "@${member.nickName}"
            val span = ForegroundColorSpan(getAppColor(requireContext(), R.color.main_color))
            // Clamped to the current length because the text may have shrunk while the picker was
            // open.
            val start = minOf(at, text.length)
            // The single @ becomes "@name " with a trailing space; the span covers only "@name".
            text.replace(start, minOf(start + 1, text.length), "$name ")
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed right after the name outside the colour
            // span.
            text.setSpan(span, start, start + name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            atBeans[span] = AtBean(member.userId, member.nickName)
        }
        picker.showPopupWindow()
    }

    /** The ids of the members still named in the input, comma-separated, as a room text carries them. */
    private fun takeAtIds(): String {
        val text = mBinding.chatInputPanel.getEditText().text
        // Only colour spans that are keys in atBeans count, so other coloured text adds no id.
        val ids = text.getSpans(0, text.length, ForegroundColorSpan::class.java).mapNotNull { atBeans[it]?.userId }
        // Cleared on every send, even when no ids were found.
        atBeans.clear()
        // A member named twice is listed once: spans for ids a, b, a give "a,b".
        return ids.distinct().joinToString(",")
    }

    override fun initListener() {
        super.initListener()
        mBinding.ryChat.setOnTouchListener { _, event ->
            if (MotionEvent.ACTION_UP == event.action) keyboardHelper?.reset()
            // Returning false leaves the touch to the list, so it still scrolls.
            false
        }
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener {
            // Stored history comes first; only an empty local page asks the server. finishRefresh
            // runs at once, before any server reply arrives.
            if (loadLocalHistory(20) == 0) loadNetHistory()
            it.finishRefresh()
        }
        mBinding.chatInputPanel.addInputPanelListener(this)
        mBinding.chatMorePanel.addMorePanelListener(this)
        mBinding.expressionPanel.setCExListener(ExpressionListener())
        mChatAdapter?.addOnItemChildClickListener(R.id.iv_fail, object : BaseQuickAdapter.OnItemChildClickListener<ChatMessage> {
            override fun onItemClick(adapter: BaseQuickAdapter<ChatMessage, *>, view: View, position: Int) {
                // Failure-mark taps go to resendMsg, which ignores messages that are not in the
                // failed state.
                adapter.getItem(position)?.let(::resendMsg)
            }
        })
        mChatAdapter?.setOnItemClickListener { adapter, _, position ->
            val msg = adapter.getItem(position) ?: return@setOnItemClickListener
            when (msg.type) {
                85 -> findNavController().navigate(
                    R.id.action_to_chat_his, bundleOf("title" to msg.objectId, "content" to msg.content)
                )
                // a contact card: its objectId is the user
                8 -> findNavController().navigate(R.id.action_to_user_info, bundleOf("user_id" to msg.objectId))
                // Preview type 0 shows an image, 1 plays a video.
                2, 6 -> findNavController().navigate(
                    R.id.action_to_preFragment,
                    bundleOf("type" to if (msg.type == 2) 0 else 1, "url" to msg.content.ifEmpty { msg.filePath })
                )
                9 -> findNavController().navigate(
                    R.id.action_to_file_detail, bundleOf("fileBean" to FileBean(
                        name = msg.filePath.orEmpty().ifEmpty { msg.content.orEmpty() }.substringAfterLast('/'),
                        url = msg.content, size = msg.fileSize.toLong()
                    ))
                )
                // a room invitation: objectId is the room's jid
                45 -> findNavController().navigate(
                    R.id.action_to_invite_join_room, bundleOf("roomJid" to msg.objectId, "inviter" to msg.fromUserName)
                )
                // a member's request to bring people into my room, which I confirm
                916 -> findNavController().navigate(
                    R.id.action_to_confirm_invite, bundleOf(
                        "friendUserId" to mChatId, "messageId" to msg.packetId,
                        "roomId" to JSONObject(msg.objectId).optString("roomJid").let { FriendDao.getInstance().getFriend(mUserId, it)?.roomId ?: it }
                    )
                )
            }
        }
        mChatAdapter?.setOnItemLongClickListener { adapter, view, position ->
            val msg = adapter.getItem(position) ?: return@setOnItemLongClickListener false
            // The popup is told whether the message is the user's own, judged either by the flag
            // or by the sender id.
            ChatSelectPupUp(requireContext(), msg.isMySend || msg.fromUserId == mUserId).apply {
                addPopUpListener(this@JolnChatFragment)
                bindData(msg.type, position, view, msg.packetId, false)
                showPopupWindow(view)
            }
            true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 7: a document picked in the system picker that SelectFileDialog hands over to
        data?.data?.takeIf { requestCode == 7 }?.let { UriUtils.uri2File(it)?.let(::sendFile) }
    }

    override fun onPause() {
        super.onPause()
        // The record listener is removed while paused and added back in onResume, after initView's
        // first add.
        mBinding.chatInputPanel.removeRecordListener()
    }

    override fun onResume() {
        super.onResume()
        mBinding.chatInputPanel.addRecordListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        keyboardHelper?.release()
        mBinding.chatInputPanel.removeRecordListener()
        // Stops any voice message still playing when the view goes away.
        VoicePlayer.instance().stop()
        // Clears the chat page state in the ViewModel, matching the call in operateParams on
        // entry.
        imViewModel.leaveChatPage()
    }

    /**
     * Every send path ends here: stamps, stores and shows the message, then uploads its file or
     * posts it on the IM channel. A room checks with the server first that the user may speak.
     * toId and chatId name the same target (callers use either name).
     */
    fun notifyToSendMsg(msg: ChatMessage, isSendGroup: Boolean = isGroup, toId: String = mChatId, chatId: String = toId) {
        // out of this room: nothing more is sent to it
        if (isSendGroup && chatId == mChatId && roomErrorMsg.isNotEmpty()) return showToast(roomErrorMsg)
        // The target's stored entry is used rather than mChatFriend, because a forward may go to
        // another chat.
        val friend = FriendDao.getInstance().getFriend(mUserId, chatId)
        // A room with a stored entry waits for SupportSendHelper; a false answer drops the message
        // before it is stored. A room without an entry is sent directly.
        if (isSendGroup && friend != null) {
            SupportSendHelper.isSupportSend(friend, viewLifecycleOwner, requireContext()) {
                if (it) sendMsg(msg, true, chatId, friend)
            }
        } else {
            sendMsg(msg, isSendGroup, chatId, friend)
        }
    }

    private fun sendMsg(message: ChatMessage, isSendGroup: Boolean, chatId: String, friend: Friend?) {
        // fromId is "android" when multiple devices are enabled in the privacy settings, otherwise
        // "chat".
        message.fromId = if (PrivacySettingHelper.getPrivacySettings(requireContext()).multipleDevices == 1) "android" else "chat"
        message.toUserId = chatId
        message.isGroup = isSendGroup
        message.isMySend = true
        message.isDecrypted = true
        // A chatRecordTimeOut of zero or less never expires (-1); a positive value counts days.
        val timeOut = friend?.chatRecordTimeOut ?: 0.0
        // Example: chatRecordTimeOut 1.5 at now 1000 s gives 1000 + 1.5 × 86400 = 130600 seconds.
        message.deleteTime = if (timeOut <= 0) -1L else (TimeUtils.sk_time_current_time() / 1000 + timeOut * 24 * 60 * 60).toLong()
        // A resend keeps its remaining count; only a fresh message gets the default for its type.
        if (message.reSendCount <= 0) message.reSendCount = ChatMessageDao.fillReCount(message.type)
        // Forwarded copies clear packetId, so they get a new id here; an existing id is kept.
        if (TextUtils.isEmpty(message.packetId)) message.packetId = UUID.randomUUID().toString().replace("-", "")
        message.timeSend = TimeUtils.sk_time_current_time()
        // Stored before the upload or post, so the message stays in local history even if sending
        // fails.
        ChatMessageDao.getInstance().saveNewSingleChatMessage(mUserId, chatId, message)
        // Messages for another chat are only stored, not added to this page's list.
        if (chatId == mChatId) imViewModel.addMsgAndNotifyChatPage(message)
        if (needUploadTypeList.contains(message.type) && !message.isUpload) {
            // Once the upload finishes, the message handed to this callback is posted to the
            // channel.
            UploadHelper.uploadFile(viewLifecycleOwner, mUserId, chatId, message, NotifyToSendMsgCallback, { _, it ->
                postMsgToChannel(it)
            })
        } else {
            postMsgToChannel(message)
        }
    }

    /** A failed message (its iv_fail mark tapped) goes out again under the same packetId. */
    private fun resendMsg(message: ChatMessage) {
        if (message.messageState != 2) return
        // Set back to 0 in both the store and the row before sending, so the failure mark clears.
        ChatMessageDao.getInstance().updateMessageState(mUserId, mChatId, message.packetId, 0)
        updateItem(message.packetId) { it.messageState = 0 }
        // A file that is already uploaded (isUpload) is only posted again, not uploaded again.
        if (needUploadTypeList.contains(message.type) && !message.isUpload) {
            UploadHelper.uploadFile(viewLifecycleOwner, mUserId, mChatId, message, NotifyToSendMsgCallback, { _, it ->
                postMsgToChannel(it)
            })
        } else {
            postMsgToChannel(message)
        }
    }

    /** The emoji panel: an emoji goes into the input at the cursor, 发送 sends the input. */
    private inner class ExpressionListener : CExpressionPanel.CExpressionListener {
        private val input get() = mBinding.chatInputPanel.getEditText()

        override fun emojiClick(spannableString: SpannableString) {
            // A negative selectionStart, meaning no cursor, is clamped to the start of the text.
            input.text.insert(input.selectionStart.coerceAtLeast(0), spannableString)
        }

        override fun sendClick() {
            // Blank input sends nothing. Otherwise the editor action fires, so the input's own
            // send-action handler does the sending.
            if (input.text.isNotBlank()) input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        }

        override fun deleteClick() {
            // Only the key-down is sent; this removes the character before the cursor, as the
            // keyboard would.
            input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        }
    }

    // 8193 sends a one-to-one message, 8195 a room message (MainActivity hands both to CoreManager).
    private fun postMsgToChannel(message: ChatMessage) = ChannelTools.postChannel(if (message.isGroup) 8195 else 8193, message)

    override fun sendText(content: String) =
        notifyToSendMsg(MessageHelper.getTextMsgBean(mUserId, mUserName, mChatId, mChatName, content).apply {
            // Every text send empties atBeans through takeAtIds; objectId is set only when some
            // member is named.
            takeAtIds().takeIf { it.isNotEmpty() }?.let { objectId = it }
        })

    override fun sendReply(content: String, replyMsg: ChatMessage) {
        val textChatBean = MessageHelper.getTextMsgBean(mUserId, mUserName, mChatId, mChatName, content)
        // A reply is a text message re-typed as 94; the quoted message travels as JSON in objectId.
        textChatBean.type = 94
        textChatBean.objectId = replyMsg.toJsonString()
        notifyToSendMsg(textChatBean)
    }

    override fun sendVoice(filePath: String, timeLen: Int, arrayList: List<String>) {
        // An empty recording path sends nothing.
        if (TextUtils.isEmpty(filePath)) return
        val message = MessageHelper.getTextMsgBean(mUserId, mUserName, mChatId, mChatName, filePath).apply {
            type = 3
            this.filePath = filePath
            fileSize = File(filePath).length().toInt()
            this.timeLen = timeLen
            objectId = TextUtils.join(",", arrayList)
        }
        notifyToSendMsg(message)
    }

    fun sendImage(filePath: String) =
        notifyToSendMsg(MessageHelper.getImageMsgBean(mUserId, mUserName, mChatId, mChatName, File(filePath)))

    fun sendVideo(filePath: String) =
        notifyToSendMsg(MessageHelper.getVideoMsgBean(mUserId, mUserName, mChatId, mChatName, File(filePath)))

    fun sendFile(file: File) =
        notifyToSendMsg(MessageHelper.getFileMsgBean(mUserId, mUserName, mChatId, mChatName, file))

    override fun onClickThumb() = PictureHelper.openThumb(this, false, SendFirstImageCallback(this), ChatFragmentOnClickThumb)

    override fun onClickVideo() = PictureHelper.openVideo(this, SendFirstVideoCallback(this), ChatFragmentOnClickVideo)

    override fun onClickCollect() {
        findNavController().navigate(R.id.action_to_collect)
    }

    // Calls need the media service, which this app does not carry.
    override fun onClickAudio() {}

    override fun onClickCard() {
        SelectContactPopUp(requireContext(), viewLifecycleOwner).apply {
            showPopupWindow()
            bindData(CardShareCallback(this@JolnChatFragment))
        }
    }

    override fun onClickFile() {
        SelectFileDialog(requireContext(), object : SelectFileDialog.OptionFileListener {
            override fun option(files: MutableList<File>?) {
                // Each picked file becomes its own message; a null list sends none.
                files?.forEach(::sendFile)
            }

            override fun intent() {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
                // The picked document comes back through onActivityResult with request code 7.
                startActivityForResult(intent, 7)
            }
        }).show()
    }

    /** Forwards the chosen messages as one chat-history message (type 85) to each friend. */
    fun mergeForward(friends: List<Friend>) {
        // Each chosen message is serialised. The list of JSON strings is then encoded again as a
        // JSON array for the content.
        val history = forwardMsgs.map { it.toJsonString() }
        friends.forEach {
            val msg = MessageHelper.getTextMsgBean(mUserId, mUserName, it.userId, it.showName ?: "", JSON.toJSONString(history))
            msg.type = 85
            // The title shown for the history message: this chat's name followed by the
            // chat-history label.
            msg.objectId = mChatName + getString(R.string.msg_chat_history)
            // A room target is sent as a room message; each target gets its own packetId from
            // sendMsg.
            notifyToSendMsg(msg, it.roomFlag != 0, it.userId)
        }
        showMoreSelect(false)
    }

    /** Sends a copy of each chosen message to each friend. */
    fun oneByOneForward(friends: List<Friend>) {
        friends.forEach { friend ->
            forwardMsgs.forEach {
                // Copied through JSON, so the original list item is not changed.
                val msg = ChatMessage(it.toJsonString()).apply {
                    // Cleared so that sendMsg assigns a fresh packetId instead of reusing the
                    // original's.
                    packetId = ""
                    fromUserId = mUserId
                    fromUserName = mUserName
                    toUserName = friend.showName
                    messageState = 0
                    filePath = it.filePath
                    // a file message's content is its address once uploaded
                    isUpload = !content.isNullOrEmpty()
                }
                notifyToSendMsg(msg, friend.roomFlag != 0, friend.userId)
            }
        }
        showMoreSelect(false)
    }

    private fun showMoreSelect(show: Boolean) {
        isMoreSelect = show
        // Leaving selection unchecks every row, so the next multi-select starts empty.
        if (!show) mChatAdapter?.items?.forEach { it.isMoreSelected = false }
        mBinding.toolbar.tvMoreSelectCancel.visibility = if (show) View.VISIBLE else View.GONE
        mChatAdapter?.setMoreSelect(show)
        // A full redraw, because every row's checkbox shows or hides.
        mChatAdapter?.notifyDataSetChanged()
    }

    private fun item(position: Int) = mChatAdapter?.getItem(position)

    override fun copyText(position: Int, itemView: View) {
        item(position)?.let { ClipboardUtils.copyText(it.content) }
    }

    // ChatSelectPupUp never offers translation.
    override fun translateToText(position: Int, itemView: View) {}

    override fun collectMsg(msgId: String, position: Int, itemView: View) {
        val msg = item(position) ?: return
        // The favourites number their kinds themselves: 1 image, 2 video, 3 file, 4 voice, 5 text.
        val type = when (msg.type) { 2 -> 1; 6 -> 2; 9 -> 3; 3 -> 4; else -> 5 }
        // a text shows its collectContent, a voice its fileLength
        val item = JSONObject().put("type", type).put("msg", msg.content).put("collectContent", msg.content)
            .put("fileSize", msg.fileSize).put("fileLength", msg.timeLen)
        // Sent to addCollect as a JSON array with one item.
        val emoji = JSONArray().put(item).toString()
        viewLifecycleOwner.lifecycleScope.launch {
            val result = chatViewModel.addCollect(emoji)
            // A failed collect shows nothing.
            if (result.success) showToast(getString(R.string.collection_success))
        }
    }

    // deleteType 2 withdraws the message for everyone, 1 deletes it for this user only.
    override fun withdrawMsg(msgId: String, position: Int, itemView: View) = removeMsg(position, 2)

    override fun deleteMsg(position: Int, itemView: View) = removeMsg(position, 1)

    private fun removeMsg(position: Int, deleteType: Int) {
        val msg = item(position) ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            val result = chatViewModel.deleteMsg(msg.packetId, deleteType, isGroup)
            if (result.success) {
                // Only a withdrawal also tells the other side; both then drop the message from the
                // store and the list.
                if (deleteType == 2) sendWithdraw(msg)
                ChatMessageDao.getInstance().deleteMessage(mUserId, mChatId, msg.packetId)
                imViewModel.updateMsgList(imViewModel.currentChatList.filterNot(SamePacketMessageFilter(msg)).toMutableList())
            } else {
                // Shows the server's message, or the generic delete-failed text when there is
                // none.
                showToast(result.message ?: getString(R.string.delete_failed))
            }
        }
    }

    /** Tells the other side (type 202, the withdrawn packetId as content), which drops it too. */
    private fun sendWithdraw(msg: ChatMessage) {
        // Stamped here because it goes straight to the channel without sendMsg, so it is never
        // stored or shown.
        val withdraw = MessageHelper.getWithDrawMsgBean(mUserId, mUserName, mChatId, mChatName).apply {
            content = msg.packetId
            isGroup = this@JolnChatFragment.isGroup
            isMySend = true
            packetId = UUID.randomUUID().toString().replace("-", "")
            timeSend = TimeUtils.sk_time_current_time()
        }
        postMsgToChannel(withdraw)
    }

    override fun multipleChoose(position: Int, itemView: View) {
        item(position)?.isMoreSelected = true
        showMoreSelect(true)
    }

    /** In multi-select mode the checked messages are forwarded, else the pressed one. */
    override fun forwardMsg(position: Int, itemView: View) {
        // Outside multi-select mode this is empty, so only the pressed message is forwarded.
        val checked = mChatAdapter?.items.orEmpty().filter { isMoreSelect && it.isMoreSelected }
        forwardMsgs = checked.ifEmpty { listOfNotNull(item(position)) }
        // The index of the picked option goes to ForwardSelectionCallback along with this
        // fragment.
        XPopup.Builder(requireContext()).asBottomList("", arrayOf("合并转发", "逐条转发")) { which, _ ->
            SelectContactPopUp(requireContext(), viewLifecycleOwner, isShowRoom = true).apply {
                showPopupWindow()
                bindData(ForwardSelectionCallback(which, this@JolnChatFragment))
            }
        }.show()
    }

    override fun replyMsg(msgId: String, position: Int, itemView: View) {
        // The input panel keeps the message to quote; the send then comes back through sendReply
        // with it.
        item(position)?.let { mBinding.chatInputPanel.setReplyMessage(it) }
    }
}

/** Earlier name of the group-send page, still used by its split-out handlers. */
typealias JolnGroupSendFragment = com.weltario.sxchatapp.ui.fragments.GroupSendFragment
