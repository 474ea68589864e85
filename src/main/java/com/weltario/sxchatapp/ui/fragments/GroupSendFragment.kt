/*
 * A send screen built on the chat layout, where each text, reply, voice, image, video or card
 * message goes to a list of friends at once. Every composer ends in notifyToSendMsg, which sees
 * the empty target from mChatId, shows the original once in the local list and sends a separate
 * copy to each id in groupList. Each copy is stamped, saved through ChatMessageDao, then either
 * uploaded by UploadEngine, whose success callback posts it, or posted straight to ChannelTools.
 * operateParams must fill groupList before any send, and the receiver registered in initView is
 * unregistered in onDestroyView.
 */
package com.weltario.sxchatapp.ui.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.cache.UserCache
import com.weltario.sxchatapp.databinding.FragmentChatBinding
import com.weltario.sxchatapp.db.dao.ChatMessageDao
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.db.dao.UserDao
import com.weltario.sxchatapp.event.ChannelTools
import com.weltario.sxchatapp.helper.MessageHelper
import com.weltario.sxchatapp.helper.PictureHelper
import com.weltario.sxchatapp.helper.PrivacySettingHelper
import com.weltario.sxchatapp.im.entity.ChatMessage
import com.weltario.sxchatapp.ui.fragments.chat.ChatAdapter
import com.weltario.sxchatapp.utils.TimeUtils
import com.weltario.sxchatapp.utils.VoicePlayer
import com.weltario.sxchatapp.utils.keyboardHeight
import com.weltario.sxchatapp.utils.oss.UploadEngine
import com.weltario.sxchatapp.utils.toStringValue
import com.weltario.sxchatapp.widget.keyboard.CInputPanel
import com.weltario.sxchatapp.widget.keyboard.CMorePanel
import com.weltario.sxchatapp.widget.keyboard.KeyboardHelper
import com.weltario.sxchatapp.widget.popup.SelectContactPopUp
import java.io.File
import java.util.UUID

class GroupSendFragment : BaseFragment<FragmentChatBinding>(), CInputPanel.InputPanelListener,
    CMorePanel.MorePanelListener {
    /**
     * Created and bound in initView and released in onDestroyView, so it is null before the view
     * exists.
     */
    private var keyboardHelper: KeyboardHelper? = null
    private var mChatAdapter: ChatAdapter? = null
    /**
     * lateinit: registerBroadcast sets it in initView, and onDestroyView relies on that having run
     * before it unregisters.
     */
    private lateinit var mReceiver: RefreshBroadcastReceiver
    /**
     * Serves as the toolbar title and as toUserName in every message the composers build.
     */
    var mChatName: String = toStringValue(R.string.str_group_send)
    /**
     * Never assigned in this class, so every composed message has an empty toUserId, which sends
     * it down the fan-out branch of notifyToSendMsg.
     */
    var mChatId: String = ""
    /**
     * Resolved on first access through requireContext, so it may only be read while the fragment
     * is attached.
     */
    val mUserId: String by lazy { UserCache.getUserId(requireContext()) }
    /**
     * Holds only the originals shown on this screen, one per send, never the per-friend copies.
     */
    private val mChatMsg = mutableListOf<ChatMessage>()
    var mUserName: String = ""
    val isGroup = false
    // the friends picked in SettingFragment: every message goes to each of them
    private var groupList = listOf<String>()
    override fun getViewBinding(): FragmentChatBinding {
        return FragmentChatBinding.inflate(layoutInflater)
    }

    override fun operateParams() {
        super.operateParams()
        // A missing argument gives an empty list, so sends are still shown locally but no copy is
        // made.
        groupList = arguments?.getStringArrayList("groupList").orEmpty()
    }

    override fun initView() {
        super.initView()
        setStatusBarFull(mBinding.viewStatus, false, false)
        setToolBarStyle(
            mBinding.toolbar.toolbar, mChatName, true, null, false,
            R.color.transparent, false, R.drawable.ic_chat_more
        )
        keyboardHelper = KeyboardHelper().apply { init(requireContext()) }
        keyboardHelper?.bindRootLayout(mBinding.root)
            ?.bindRecyclerView(mBinding.ryChat)?.bindExpressionPanel(mBinding.expressionPanel)
            ?.bindInputPanel(mBinding.chatInputPanel)?.bindMorePanel(mBinding.chatMorePanel)
            ?.setScrollBodyLayout(true)
            ?.setKeyboardHeight(keyboardHeight)
            ?.setOnKeyboardStateListener(object : KeyboardHelper.OnKeyboardStateListener {
                override fun onOpened(keyboardHeight: Int) {
                    // Saves the measured height under "keyboard_height" in SPUtils.
                    SPUtils.getInstance().put("keyboard_height", keyboardHeight)
                }

                override fun onClosed() {
                }

            })
        mBinding.chatMorePanel.bindData(false)
        mBinding.chatInputPanel.addRecordListener()
        mBinding.ryChat.layoutManager = LinearLayoutManager(requireContext())
        // Stable ids let the RecyclerView keep item identity across list submissions.
        mChatAdapter = ChatAdapter(mUserId, false).apply { setHasStableIds(true) }
        mBinding.ryChat.adapter = mChatAdapter
        mBinding.ryChat.itemAnimator = null
        registerBroadcast()
    }

    private fun registerBroadcast() {
        mReceiver = RefreshBroadcastReceiver()
        val filter = IntentFilter()
        filter.addAction("com.weltario.sxchatappIsRead")
        filter.addAction("Refresh")
        filter.addAction("com.weltario.sxchatappTYPE_INPUT")
        filter.addAction("com.weltario.sxchatappMSG_BACK")
        filter.addAction("com.weltario.sxchatappNAME_CHANGE")
        filter.addAction("com.weltario.sxchatappREMARK_CHANGE")
        filter.addAction("com.weltario.sxchatappMULTI_LOGIN_READ_DELETE")
        filter.addAction("com.weltario.sxchatappchat_message_delete")
        filter.addAction("com.weltario.sxchatappshow_more_select_menu")
        filter.addAction("com.weltario.sxchatappTYPE_DELALL")
        filter.addAction("com.weltario.sxchatappchat_history_empty")
        filter.addAction("com.weltario.sxchatappQC_FINISH")
        filter.addAction("com.weltario.sxchatapp.action.refresh_current_chat_activity")
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // The flag form of registerReceiver, with the receiver exported so it can take the custom
        // string actions above as well as connectivity changes.
        requireActivity().registerReceiver(mReceiver, filter, Context.RECEIVER_EXPORTED)
    }

    override fun observeViewModel() {
        super.observeViewModel()
    }

    override fun initListener() {
        super.initListener()
        // Releasing a touch on the list resets the keyboard and panels, and returning false leaves
        // scrolling to the list.
        mBinding.ryChat.setOnTouchListener { _, event ->
            if (MotionEvent.ACTION_UP == event.action) keyboardHelper?.reset()
            false
        }
        mBinding.chatInputPanel.addInputPanelListener(this)
        mBinding.chatMorePanel.addMorePanelListener(this)
    }

    override fun initData() {
        super.initData()
        loadLocalHistory()
    }

    private fun loadLocalHistory() {
        // The nickname becomes fromUserName on the voice message and is passed to the other
        // message builders.
        mUserName = UserDao.getInstance().getUserByUserId(mUserId).nickName
        mChatMsg.clear()
        getNetMsg()
    }

    private fun getNetMsg() {
        // Submits the shared list instance itself, while notifyToSendMsg later submits a fresh
        // copy each time.
        mChatAdapter?.submitList(mChatMsg)
    }

    override fun onResume() {
        super.onResume()
        // Paired with removal in onPause, so recording is only listened to while the screen is in
        // front.
        mBinding.chatInputPanel.addRecordListener()
    }

    override fun onPause() {
        super.onPause()
        mBinding.chatInputPanel.removeRecordListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        keyboardHelper?.release()
        mBinding.chatInputPanel.removeRecordListener()
        VoicePlayer.instance().stop()
        // Balances the registration made in initView.
        requireActivity().unregisterReceiver(mReceiver)
    }

    inner class RefreshBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "Refresh" -> {

                }

                "com.weltario.sxchatappMSG_BACK" -> {

                }

            }
        }
    }

    /**
     * Every send path ends here. A message without a target (mChatId stays empty here) is shown
     * once and a copy goes to each friend of groupList. Messages go on only when the recipient is
     * in the friend table; for any other toUserId the message is neither saved, uploaded nor posted.
     */
    fun notifyToSendMsg(message: ChatMessage, isSendGroup: Boolean = isGroup, toId: String = message.toUserId) {
        // Example: with groupList ["a","b"], two recursive calls run with toId "a" and "b". Each
        // works on a copy rebuilt from JSON, with filePath set again by hand. The recursion stops
        // because toId is then not empty. The original is added to the list only once.
        if (toId.isEmpty()) {
            groupList.forEach { notifyToSendMsg(ChatMessage(message.toJsonString()).also { copy -> copy.filePath = message.filePath }, isSendGroup, it) }
            mChatMsg.add(message)
            mChatAdapter?.submitList(mChatMsg.toList())
            return
        }
        message.toUserId = toId
        val privacySetting =
            PrivacySettingHelper.getPrivacySettings(requireContext())
        // fromId depends on the privacy setting: "android" when multipleDevices is 1, otherwise
        // "chat".
        if (privacySetting.multipleDevices == 1) {
            message.fromId = "android"
        } else {
            message.fromId = "chat"
        }
        val friend = FriendDao.getInstance().getFriend(mUserId, message.toUserId)
        if (friend != null) {
            // For a device friend the message is stored under the user's own id, and the friend's
            // userId goes into toUserName; deleteTime is left as it was.
            if (friend.isDevice == 1) {
                message.toUserName = friend.userId
                message.toUserId = mUserId
            } else {
                // chatRecordTimeOut counts days. A value of 0 or less gives -1. A value of 7 gives
                // the current time in seconds plus 604,800.
                if (friend.chatRecordTimeOut <= 0) {
                    message.deleteTime = -1L
                } else {
                    message.deleteTime =
                        (TimeUtils.sk_time_current_time() / 1000 + friend.chatRecordTimeOut * 24 * 60 * 60).toLong()
                }
            }
            message.isDecrypted = true
            // A count that is already positive, as when a message is sent again, is kept.
            // Otherwise the count is filled in for the message type.
            if (message.reSendCount <= 0) {
                message.reSendCount = ChatMessageDao.fillReCount(message.type)
            }
            // Generates a 32-character id from a UUID with the dashes removed, but only when none
            // is set, so an existing packetId is kept.
            if (TextUtils.isEmpty(message.packetId)) {
                val uuid = UUID.randomUUID().toString()
                message.packetId = uuid.replace("-", "")
            }
            // The send time is stamped after the other fields are prepared, just before the save.
            message.timeSend = TimeUtils.sk_time_current_time()
            // Saved before any upload or post, so the message is stored whatever the network
            // outcome.
            ChatMessageDao.getInstance()
                .saveNewSingleChatMessage(mUserId, message.toUserId, message)
            // A voice message (type 3, as built in sendVoice) goes to UploadEngine. Types outside
            // needUploadTypeList, and messages already marked isUpload, are posted at once.
            if (needUploadTypeList.contains(message.type) && !message.isUpload) {
                Log.d("发送消息", "这是一条需要上传的消息")
                UploadEngine.uploadImFile(
                    viewLifecycleOwner,
                    UserCache.getUserAccessToken(requireContext()) ?: "",
                    mUserId, message.toUserId, message, mUploadResponse,
                    false
                )
            } else {
                postMsgToChannel(message)
            }
        }
    }

    private fun postMsgToChannel(message: ChatMessage) {
        // Each outgoing message reaches the channel through this single call with the same code.
        ChannelTools.postChannel(8193, message)
    }

    private val mUploadResponse = object : UploadEngine.ImFileUploadResponse {
        // Marks the message uploaded and then posts it, which completes the upload branch of
        // notifyToSendMsg.
        override fun onSuccess(toUserId: String?, message: ChatMessage?) {
            message?.let {
                if (!it.isUpload) {
                    it.isUpload = true
                }
                postMsgToChannel(it)
            }
        }

        override fun onFailure(toUserId: String?, message: ChatMessage?) {

        }

    }

    /**
     * 发送文字
     */
    override fun sendText(content: String) {
        val chatMessageBean = MessageHelper.getTextMsgBean(mUserId, mUserName, mChatId, mChatName, content)
        notifyToSendMsg(chatMessageBean)
    }

    /**
     * 发送回复消息
     */
    override fun sendReply(content: String, replyMsg: ChatMessage) {
        val textChatBean = MessageHelper.getTextMsgBean(mUserId, mUserName, mChatId, mChatName, content)
        // The reply travels as type 94 and carries the quoted message as JSON in objectId.
        textChatBean.type = 94
        textChatBean.objectId = replyMsg.toJsonString()
        notifyToSendMsg(textChatBean)
    }

    private val isFileTypes = listOf(9, 2, 3)
    private val isNoTextTypes = listOf(8)

    // Message types whose file has to be uploaded before the message is posted
    private val needUploadTypeList = listOf(3, 2, 6, 9, 4)

    /**
     * 图片
     */
    fun sendImage(filePath: String) {
        val imageMsgBean = MessageHelper.getImageMsgBean(mUserId, mUserName, mChatId, mChatName, File(filePath))
        notifyToSendMsg(imageMsgBean)
    }

    /**
     * 语音
     */
    override fun sendVoice(filePath: String, timeLen: Int, arrayList: List<String>) {
        // An empty path sends nothing.
        if (TextUtils.isEmpty(filePath)) return
        val file = File(filePath)
        val fileLen = file.length()
        val message = ChatMessage().apply {
            type = 3
            fromUserId = mUserId
            fromUserName = mUserName
            toUserId = mChatId
            toUserName = mChatName
            content = filePath
            this.filePath = filePath
            fileSize = fileLen.toInt()
            this.timeLen = timeLen
            // The strings are joined with commas, so an empty list gives an empty objectId.
            objectId = TextUtils.join(",", arrayList)
            isReadDel = 0
        }
        notifyToSendMsg(message)
        Log.e("msg", "sendVoice: 发出语音的消息体${message}")
    }

    /**
     * 视频
     */
    fun sendVideo(filePath: String) {
        val videoMsgBean = MessageHelper.getVideoMsgBean(mUserId, mUserName, mChatId, mChatName, File(filePath))
        notifyToSendMsg(videoMsgBean)
    }

    fun sendFile(file: File) = notifyToSendMsg(MessageHelper.getFileMsgBean(mUserId, mUserName, mChatId, mChatName, file))

    override fun onClickThumb() {
        // Only the first picked item is sent, even if several come back.
        PictureHelper.openThumb(this, false, {
            if (it.isNotEmpty()) {
                sendImage(it[0].realPath)
            }
        }, { })
    }

    override fun onClickAudio() {

    }

    override fun onClickVideo() {
        PictureHelper.openVideo(this, {
            it.let { list ->
                if (list.isNotEmpty()) {
                    sendVideo(it[0].realPath)
                }
            }
        }, {})
    }

    override fun onClickFile() {

    }

    override fun onClickCollect() {
        findNavController().navigate(R.id.action_to_collect)
    }

    override fun onClickCard() {
        SelectContactPopUp(requireContext(), viewLifecycleOwner).apply {
            showPopupWindow()
            bindData {
                if (it.isNotEmpty()) {
                    val cardMsgBean = MessageHelper.getCardMsgBean(mUserId, mUserName, mChatId, mChatName)
                    // Only the first chosen contact becomes the card: its userId goes into
                    // objectId and its nickname into content.
                    cardMsgBean.objectId = it[0].userId
                    cardMsgBean.content = it[0].nickName
                    notifyToSendMsg(cardMsgBean)
                }
            }
        }
    }

}
