/*
 * Runs the app's main screen: it hosts the navigation graph and bottom tabs, connects the IM core
 * to the chat UI, and sets up push, version checks and shared content. initView first compares the
 * signing-certificate hash, then registers the broadcast receiver, picks the login graph or loads
 * the user's data, adds IM listeners, checks for an update and handles a share intent.
 * loadUserData fetches the profile and contacts, then creates mCoreManage and starts CoreService.
 * Outgoing messages arrive through handleEventBus channel codes and go through mCoreManage, so
 * that object must exist before sending. Incoming IM callbacks update imViewModel's current chat
 * list, and LiveDataBus or LiveData observers drive the unread badges.
 */
package com.weltario.sxchatapp

import android.Manifest
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Process
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.heytap.msp.push.HeytapPushManager
import com.hihonor.push.sdk.HonorPushClient
import com.huawei.hms.push.HmsMessaging
import com.lxj.xpopup.XPopup
import com.weltario.sxchatapp.base.BaseActivity
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.cache.UserCache
import com.weltario.sxchatapp.databinding.ActivityMainBinding
import com.weltario.sxchatapp.db.bean.User
import com.weltario.sxchatapp.db.dao.ChatMessageDao
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.db.dao.UserDao
import com.weltario.sxchatapp.dialog.AppUpgradeDialog
import com.weltario.sxchatapp.event.ChannelTools
import com.weltario.sxchatapp.event.MessageEventeCancelOrHangUp
import com.weltario.sxchatapp.helper.LoginHelper
import com.weltario.sxchatapp.helper.MessageHelper
import com.weltario.sxchatapp.im.CoreManager
import com.weltario.sxchatapp.im.CoreService
import com.weltario.sxchatapp.im.ListenerManager
import com.weltario.sxchatapp.im.entity.ChatMessage
import com.weltario.sxchatapp.im.entity.NewFriendMessage
import com.weltario.sxchatapp.im.listener.AuthStateListener
import com.weltario.sxchatapp.im.listener.ChatMessageListener
import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.livedatabus.LiveDataWrapper
import com.weltario.sxchatapp.livedatabus.event.MessageSendStatue
import com.weltario.sxchatapp.push.HuaweiPushService
import com.weltario.sxchatapp.push.OppoPushMessageService
import com.weltario.sxchatapp.push.OppoPushServiceAndroidQ
import com.weltario.sxchatapp.push.VivoPushMessageReceiver
import com.weltario.sxchatapp.sp.UserSp
import com.weltario.sxchatapp.utils.AppUtils
import com.weltario.sxchatapp.utils.Base64
import com.weltario.sxchatapp.utils.DeviceInfoUtil
import com.weltario.sxchatapp.utils.TimeUtils
import com.weltario.sxchatapp.utils.UpdateManger
import com.weltario.sxchatapp.utils.getJolnChannelCode
import com.weltario.sxchatapp.utils.lifeCycleOwner
import com.weltario.sxchatapp.utils.secure.AES
import com.weltario.sxchatapp.utils.secure.MAC
import com.weltario.sxchatapp.utils.secure.Parameter
import com.weltario.sxchatapp.utils.secure.SecureChatUtil
import com.weltario.sxchatapp.utils.toColorValue
import com.weltario.sxchatapp.viewmodel.ChatViewModel
import com.weltario.sxchatapp.viewmodel.CommonViewModel
import com.weltario.sxchatapp.viewmodel.FriendViewModel
import com.weltario.sxchatapp.viewmodel.IMViewModel
import com.weltario.sxchatapp.widget.popup.SelectContactPopUp
import com.xiaomi.mipush.sdk.MiPushClient
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.UUID
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions

/**
 * Main activity that owns the IM core connection for the signed-in user, routes chat traffic
 * between the IM layer and imViewModel, and keeps the unread badges on the bottom navigation up to
 * date.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(),
    pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {
    /**
     * Stays null until loadUserData's coroutine builds it. Channels 4098 and the send paths use it
     * with a safe call, but isAuthenticated dereferences it with !!, so an 8193 or 8195 event that
     * arrives earlier throws.
     */
    private var mCoreManage: CoreManager? = null
    private val viewModel by viewModels<CommonViewModel>()
    private val friendModel by viewModels<FriendViewModel>()
    private val imViewModel by viewModels<IMViewModel>()
    private val chatViewModel by viewModels<ChatViewModel>()

    /**
     * Built on first access by the given initializer. addIMListener observes each Boolean it emits
     * and turns it into an update of the message badge.
     */
    val unReadObserver by lazy(MainActivityUnReadObserver)
    val unNewFriendsMgsObserver by lazy(MainActivityUnNewFriendsMsgObserver)
    val outLoginObserver by lazy(MainActivityOutLoginObserver)
    /**
     * Read once, with "" as the default when no id is stored. Because it is lazy, it keeps the
     * first value it saw even after exitLogin clears the stored id.
     */
    val mLoginUserId by lazy { UserSp.getInstance(this).getUserId("") }
    /**
     * Looked up from the database by mLoginUserId on first use. onEventBus reads its nickName, so
     * the record must exist by the time a call event arrives.
     */
    val mUser by lazy { UserDao.getInstance().getUserByUserId(mLoginUserId) }
    /**
     * Shared with AppUpgradeDialog in loadVersion so the dialog can launch activities and receive
     * their results through this activity.
     */
    private var startActivityLauncher = StartActivityLauncher(this)
    /** The IM listeners this activity added, removed again when it is destroyed. */
    private val imListeners = mutableListOf<Any>()

    companion object {
        // Request code that onActivityResult matches to continue installing a downloaded APK.
        val APP_UPDATE_RESULT = 333
    }

    override fun getViewBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    /**
     * Handles the logout, unread-update and unread-reset actions. The new-friend and video-UI
     * actions that registerAction also adds match no branch, so they are received and dropped.
     */
    private val unReadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.let { it ->
                when (it.action) {
                    "com.weltario.sxchatapp.action.logout" -> exitLogin()
                    "com.weltario.sxchatapp.intent.action.msg_num_update" -> {
                        // operation 0 adds count to the badge and any other value subtracts it.
                        // Because isReset is true below, the database total replaces the result
                        // anyway.
                        val operation = it.getIntExtra("operation", 0)
                        val count = it.getIntExtra("count", 0)
                        LogUtils.d("更新消息角标002")
                        // With isReset true the badge always shows FriendDao's total. For example,
                        // a badge of 5 with operation 0 and count 2 shows the stored total, not 7.
                        updateMsgBadgeNum(operation, count, true)
                    }

                    "com.weltario.sxchatapp.action.msg_num_reset" -> {
                        LogUtils.d("更新消息角标003")
                        updateMsgBadgeNum(0, 0, true)
                    }
                }
            }
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, which
     * is the main thread. getGroupFromService passes it to FriendDao.addRooms.
     */
    private var mHandler: Handler = Handler()
    override fun initView() {
        super.initView()
        // getSignature returns 0 on any failure, so a missing package also fails this check.
        // finish() only schedules closing, and the rest of initView still runs in this call.
        var sign = getSignature("com.weltario.sxchatapp")
        LogUtils.d("sigCode->$sign")
        if (sign != -1355872258) {
            ToastUtils.showShort("程序包异常")
            finish()
        }
        val controller = findNavController(R.id.nav_host_fragment)
        val bottomNav = mBinding.bottomNav

        bottomNav.setupWithNavController(controller)
        // Shows the bottom bar only on the four tab destinations and hides it on every other
        // screen, such as the chat page and the login graph.
        controller.addOnDestinationChangedListener { _, destination: NavDestination, _ ->
            when (destination.id) {
                R.id.contactsFragment, R.id.findFragment, R.id.mineFragment, R.id.msgFragment -> {
                    mBinding.bottomNav.visibility = View.VISIBLE
                }

                else -> {
                    mBinding.bottomNav.visibility = View.GONE
                }
            }
        }
        // Registers the receiver before checkUser, so logout and badge broadcasts are handled even
        // while user data is still loading.
        registerAction()
        checkUser()
        addIMListener()
        loadVersion()
        getShear()
    }

    /**
     * Picks a push SDK from the build's channel code. Channel "1" chooses by device manufacturer,
     * and the other codes fix one vendor. Only the exact spellings listed match, so "Huawei" in
     * mixed case starts no push. Called from handleEventBus only when an access token is stored.
     */
    private fun selectPush() {
        when (getJolnChannelCode()) {
            "1" -> {
                val manufacturers = DeviceInfoUtil.getManufacturers()
                LogUtils.d("手机厂商===》$manufacturers")
                if (manufacturers != null) {
                    when (manufacturers) {
                        "huawei", "HUAWEI" -> {
                            HuaweiPushService.init(this)
                            HmsMessaging.getInstance(this).isAutoInitEnabled = true
                        }
                        "OPPO", "oppo" -> initOppo()
                        "VIVO", "vivo" -> VivoPushMessageReceiver.init(this)
                        "HONOR", "honor" -> initHonor()
                    }
                }
            }

            "3" -> {
                HuaweiPushService.init(this)
                HmsMessaging.getInstance(this).isAutoInitEnabled = true
            }

            "4" -> {
                // Registers Xiaomi push only from the main process, so any other process of the
                // app that runs this code does not register a second time.
                if (shouldInit()) {
                    MiPushClient.registerPush(this, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY")
                }
            }

            "5" -> {
                initOppo()
            }

            "6" -> {
                VivoPushMessageReceiver.init(this)
            }

            "8" -> {
                initHonor()
            }

            else -> {

            }
        }
    }

    /**
     * Initialises the Heytap SDK first, then the message service that matches the OS level, using
     * the Android Q variant on API 29 and above.
     */
    private fun initOppo() {
        HeytapPushManager.init(this, true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            OppoPushServiceAndroidQ.init(this)
        } else {
            OppoPushMessageService.init(this)
        }
    }

    /**
     * Does nothing on devices without Honor push support. When the token request succeeds with a
     * non-empty token, it is uploaded through sendPushToken; a null or empty token and failures
     * are only logged.
     */
    private fun initHonor() {
        if (HonorPushClient.getInstance().checkSupportHonorPush(applicationContext)) {
            HonorPushClient.getInstance().init(applicationContext, true)
            HonorPushClient.getInstance()
                .getPushToken(object : com.hihonor.push.sdk.HonorPushCallback<String> {
                    override fun onSuccess(pushToken: String?) {
                        if (!pushToken.isNullOrEmpty()) {
                            // 应用获取到Token之后的自己的处理逻辑。
                            sendPushToken(pushToken)
                        } else {
                            //应用token获取失败处理
                            LogUtils.d("荣耀token null")
                        }
                    }

                    override fun onFailure(errorCode: Int, errorString: String) {
                        LogUtils.d("荣耀token==》errorCode=$errorCode  errorString=$errorString")
                    }
                })
        }
    }

    /**
     * Walks the running processes for the entry that has this process's pid. It returns true only
     * when that entry's name equals the package name, which is the default name of the main
     * process.
     */
    private fun shouldInit(): Boolean {
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val processInfos: List<ActivityManager.RunningAppProcessInfo> = am.runningAppProcesses
        val mainProcessName = getPackageName()
        val myPid = Process.myPid()
        for (info in processInfos) {
            if (info.pid == myPid && mainProcessName == info.processName) {
                return true
            }
        }
        return false
    }

    /**
     * Only the intent that launched the activity is checked, because initView calls this once. For
     * an image the bitmap is saved to a file first and the chat page gets its path; for plain text
     * it gets the text itself. shareType 0 or 1 tells the chat page which one "shareImg" holds.
     * Other MIME types and actions are ignored.
     */
    private fun getShear() {
        val intent = intent
        if (intent?.action == Intent.ACTION_SEND) {
            if (intent.type?.startsWith("image/") == true) {
                val imageUri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                if (imageUri != null) {
                    // 获取图片的 Bitmap 对象
                    val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, imageUri)
                    // The file is written before the contact picker opens, so it stays on disk
                    // even if no contact is chosen.
                    val outPutPath = saveBitmapToFile(this, bitmap)
                    val lifecycleOwner = lifeCycleOwner()
                    if (lifecycleOwner != null) {
                        val selectContactPopUp = SelectContactPopUp(
                            this, lifecycleOwner = lifecycleOwner,
                            isSelectOne = true,
                            isShowRoom = true
                        )
                        selectContactPopUp.showPopupWindow()
                        selectContactPopUp.bindData { friend ->
                            if (friend?.isNotEmpty() == true) {
                                // mCurrentChatId is set before navigating so that onNewMessage
                                // already sends this contact's incoming messages to the chat page.
                                // Only the first selected entry is used.
                                imViewModel.mCurrentChatId = friend[0]?.userId ?: ""
                                val chatFriend = friend[0]
                                if (chatFriend != null) {
                                    imViewModel.chatFriend = chatFriend
                                    MessageHelper.clearUnReadNumByFriend(
                                        UserCache.getUserId(this@MainActivity),
                                        chatFriend
                                    )
                                    val myNavController =
                                        findNavController(R.id.nav_host_fragment)
                                    val args = Bundle()
                                    args.putSerializable("friend", friend[0])
                                    args.putString("shareImg", outPutPath)
                                    args.putInt("shareType", 0)
                                    myNavController.navigate(R.id.chatFragment, args)
                                }
                            }
                        }
                    }
                }
            } else if (intent.type == "text/plain") {
                val inputData = intent.getStringExtra(Intent.EXTRA_TEXT)
                if (inputData != null) {
                    val lifecycleOwner = lifeCycleOwner()
                    if (lifecycleOwner != null) {
                        val selectContactPopUp = SelectContactPopUp(
                            this, lifecycleOwner = lifecycleOwner,
                            isSelectOne = true,
                            isShowRoom = true
                        )
                        selectContactPopUp.showPopupWindow()
                        selectContactPopUp.bindData { friend ->
                            if (friend?.isNotEmpty() == true) {
                                imViewModel.mCurrentChatId = friend[0]?.userId ?: ""
                                val chatFriend = friend[0]
                                if (chatFriend != null) {
                                    imViewModel.chatFriend = chatFriend
                                    MessageHelper.clearUnReadNumByFriend(
                                        UserCache.getUserId(
                                            this@MainActivity
                                        ), chatFriend
                                    )
                                    val myNavController = findNavController(R.id.nav_host_fragment)
                                    val args = Bundle()
                                    args.putSerializable("friend", friend[0])
                                    args.putString("shareImg", inputData)
                                    args.putInt("shareType", 1)
                                    myNavController.navigate(R.id.chatFragment, args)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes a PNG into the app's external Pictures directory, naming it with the current time
     * from TimeUtils so repeated shares don't overwrite each other. On IOException the trace is
     * printed and the path is still returned, so the caller can get a path to a missing or partial
     * file.
     */
    fun saveBitmapToFile(context: Context, bitmap: Bitmap): String {
        val outputDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val outputFile = File(outputDir, "${TimeUtils.sk_time_current_time()}shared_image.png")
        try {
            val outputStream: OutputStream = FileOutputStream(outputFile)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return outputFile.absolutePath
    }

    /**
     * Asks the server for version data using the argument "0". Only a successful result with data
     * reaches UpdateManger.checkUpdate; a failure does nothing. When an update is due, the dialog
     * is prepared and shown, forced when isForceUpdate is 1, and storage permission is then
     * requested.
     */
    private fun loadVersion() {
        lifecycleScope.launch {
            val resource = chatViewModel.getVersion("0")
            if (resource.success || resource.failure) {
                if (resource.success) {
                    val data = resource.data
                    if (data != null) {
                        val checkUpdate = UpdateManger.checkUpdate(
                            this@MainActivity,
                            data.address,
                            data.versionNo,
                            data.desc,
                            data.isForceUpdate,
                            data,
                            ""
                        )
                        if (checkUpdate) {
                            val appUpdateDialog = AppUpgradeDialog(this@MainActivity)
                            appUpdateDialog.updateProgress(
                                data.address ?: "",
                                startActivityLauncher
                            )

                            appUpdateDialog.showDialog(
                                data,
                                data.address ?: "",
                                startActivityLauncher,
                                data.isForceUpdate == 1
                            )
                            methodRequiresPermission()
                        }
                    }
                }
            }
        }
    }

    /**
     * Leaves the chat page and clears the stored token, update flag, user id and user info before
     * switching to the login graph, so nothing from the old session is left in storage. It posts
     * channel 4098, which handleEventBus turns into mCoreManage.logout(). The "close" flag travels
     * to the login graph's start destination.
     */
    private fun exitLogin() {
        imViewModel.leaveChatPage()
        UserSp.getInstance(this).setAccessToken("")
        UserSp.getInstance(this).setUpdate(false)
        UserSp.getInstance(this).setUserId("")
        UserSp.getInstance(this).clearUserInfo()
        BaseApplication.mUserStatus = 3
        ChannelTools.postChannel(4098)
        val controller = findNavController(R.id.nav_host_fragment)
        controller.setGraph(
            R.navigation.login_navigation,
            Bundle().apply { putBoolean("close", true) })
    }

    /**
     * RECEIVER_NOT_EXPORTED keeps other apps from sending these actions to the receiver. The
     * receiver must be unregistered in onDestroy, as it is.
     */
    private fun registerAction() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.weltario.sxchatapp.intent.action.msg_num_update")
        intentFilter.addAction("com.weltario.sxchatapp.intent.action.msg_num_update_new_friend")
        intentFilter.addAction("com.weltario.sxchatapp.action.msg_num_reset")
        intentFilter.addAction("com.weltario.sxchatapp.action.msg_video_ui_update")
        intentFilter.addAction("com.weltario.sxchatapp.action.logout")
        registerReceiver(unReadReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
    }


    /**
     * 初始化好友未读消息红点
     */
    private fun updateFriendBadgeNum(operation: Int) {
        // operation above 0 keeps the badge's current number, while 0 or below reloads the unread
        // count of the friend record "10001". For example, a badge of 4 with operation 1 stays at
        // 4.
        LogUtils.d("更新消息角标： $operation")
        val mTabView =
            mBinding.bottomNav.getOrCreateBadge(R.id.contactsFragment)
        var currentNum = mTabView.number
        if (operation <= 0) {
            currentNum =
                FriendDao.getInstance().getFriend(UserCache.getUserId(this), "10001")
                    .unReadNum
        }
        LogUtils.d("更新消息角标currentNum：" + currentNum + " ")
        mTabView.number = currentNum
        // The badge uses the same colour and character limit as the message badge and is hidden
        // when the count is zero or below.
        mTabView.backgroundColor = R.color.fff53f3f.toColorValue()
        mTabView.setMaxCharacterCount(3)
        mTabView.isVisible = currentNum > 0
    }

    /**
     * 初始化消息未读消息红点
     */
    private fun updateMsgBadgeNum(operation: Int, count: Int, isReset: Boolean = false) {
        LogUtils.d("更新消息角标：$operation $count $isReset")
        val mTabView = mBinding.bottomNav.getOrCreateBadge(R.id.msgFragment)
        val currentNum = mTabView.number
        // Example: a badge of 5 with operation 0 and count 2 gives 7; operation 1 and count 2
        // gives 3. If count is larger than the badge, the result goes negative and the badge is
        // hidden below.
        var messageNum = if (operation == 0) {
            currentNum + count
        } else {
            currentNum - count
        }
        // A reset ignores the arithmetic above and takes the unread total that FriendDao sums for
        // the current user.
        if (isReset) {
            messageNum =
                FriendDao.getInstance()
                    .getMsgUnReadNumTotal(UserCache.getUserId(this))
        }
        LogUtils.d("更新消息角标currentNum：$messageNum ")
        mTabView.number = messageNum
        mTabView.backgroundColor = R.color.fff53f3f.toColorValue()
        mTabView.setMaxCharacterCount(3)
        mTabView.isVisible = messageNum > 0
    }

    private fun addIMListener() {
        // true maps to (1, 0, reset), which reloads the database total; false maps to (0, 1, no
        // reset), which adds one to the badge. For example, false on a badge of 3 shows 4.
        unReadObserver.observe(this) {
            LogUtils.d("更新消息角标001")
            updateMsgBadgeNum(if (it) 1 else 0, if (!it) 1 else 0, it)
        }
        unNewFriendsMgsObserver.observe(this) {
            updateFriendBadgeNum(it)
        }
        // Each anonymous listener is added to imListeners so onDestroy can remove it from the
        // ListenerManager singleton, which would otherwise keep calling into this destroyed
        // activity.
        ListenerManager.getInstance().addAuthStateChangeListener(object : AuthStateListener {
            override fun onAuthStateChange(authState: Int) {
                imViewModel.setIMState(authState)
            }
        }.also { imListeners += it })
        ListenerManager.getInstance().addChatMessageListener(object : ChatMessageListener {
            // postValue can be called from any thread, so the chat page observing "messageStatue"
            // gets each packet's send state on the main thread.
            override fun onMessageSendStateChange(state: Int, packetId: String?) {
                Log.d("onMessageSendStateChange", "state" + state)
                LiveDataBus.getInstance().with<MessageSendStatue>("messageStatue")
                    .postValue(MessageSendStatue(packetId, state))
            }

            // Returns false for null messages, failed signatures, repeats and messages for no open
            // chat. Returns true when the message belongs to the open chat, and also when it is
            // older than the first loaded message, in which case it is not added to the page.
            override fun onNewMessage(from: String?, message: ChatMessage?, isGroup: Boolean)
                    : Boolean {
                Log.d(
                    "新的消息", "消息" + message
                            + " 是否是群消息" + isGroup
                )
                if (message != null) {
                    if (message.isVerifySignatureFailed) {
                        return false
                    }
                    val currentMessageList = imViewModel.currentChatList

                    if (currentMessageList.isNotEmpty()) {
                        // Only the last loaded message is checked, so a repeat of an earlier
                        // packetId is not caught here.
                        if (currentMessageList.last().packetId == message.packetId) {
                            Log.d("新消息", "收到一条重复消息")
                            return false
                        }
                        // A message older than the oldest one already loaded is left out of the
                        // page but still reported as handled.
                        if (message.timeSend < currentMessageList.first().timeSend) {
                            LogUtils.d("更新消息角标011")
                            return true
                        }
                    }
                    // The flag is set before the message reaches the chat page, which then treats
                    // its content as already decrypted.
                    message.decrypted = true
                    val userId = UserCache.getUserId(this@MainActivity)
                    val chatFriend = imViewModel.chatFriend
                    val currentChatList = imViewModel.currentChatList
                    // Matches a message sent from this account to the friend now open in the chat
                    // page. A null from counts as "", so it never matches a non-empty user id.
                    if ((chatFriend != null && (from
                            ?: "") == userId && message.toUserId.isNotEmpty()
                                && message.toUserId == chatFriend.userId)
                    ) {
                        // 自己发给当前聊天好友的消息
                        runOnUiThread {
                            imViewModel.addMsgAndNotifyChatPage(message)
                        }
                        if (currentChatList.isNotEmpty()) {
                            if (message.timeSend < currentChatList.last().timeSend) {
                                val filter = imViewModel.currentChatList
                                if (filter.size > 1) {
                                    filter.sortBy { it.timeSend }
                                }
                            }
                        }
                        LogUtils.d("更新消息角标012")
                        return true
                    }
                    // 当前聊天对象发来的消息
                    if (imViewModel.mCurrentChatId.equals(from ?: "", true)) {
                        runOnUiThread {
                            imViewModel.addMsgAndNotifyChatPage(message)
                        }
                        if (currentChatList.isNotEmpty()) {
                            if (message.timeSend < currentChatList.last().timeSend) {
                                val filter = imViewModel.currentChatList
                                if (filter.size > 1) {
                                    filter.sortBy { it.timeSend }
                                }
                            }
                        }
                        LogUtils.d("更新消息角标013")
                        return true
                    }
                }
                return false
            }
        }.also { imListeners += it })
        // Friend and group listeners are fresh instances from the factory functions below and are
        // tracked the same way for removal.
        ListenerManager.getInstance().addNewFriendListener(newFriendListenerImpl().also { imListeners += it })
        ListenerManager.getInstance().addMucListener(mucListenerImpl().also { imListeners += it })
        // A forced logout first clears the session and switches to the login graph, then shows the
        // dialog about the account being used elsewhere.
        outLoginObserver.observe(this) {
            exitLogin()
            showTip()
        }
        // Any token string posted under "setPush" is uploaded. This is how push services that are
        // not set up in this class can report their tokens.
        val wrapper = LiveDataBus.getInstance().with<String>("setPush")
        wrapper.observe(this@MainActivity) {
            sendPushToken(it as String)
        }
    }

    /**
     * Sends the device token together with the package name. Both outcomes are only logged, and
     * nothing is retried.
     */
    private fun sendPushToken(deviceToken: String) {
        lifecycleScope.launch {
            val resource =
                viewModel.pushSet(
                    deviceToken,
                    this@MainActivity.packageName
                )
            if (resource.success || resource.failure) {
                if (resource.success) {
                    LogUtils.d("token上传成功")
                }
                if (resource.failure) {
                    LogUtils.d(resource.message ?: "")
                }
            }
        }
    }

    /**
     * 弹出强制退出框
     */
    private fun showTip() {
        // With an empty cancel label, no-op callbacks and the final true that hides XPopup's
        // cancel button, the popup only informs and offers one confirm button.
        XPopup.Builder(this@MainActivity)
            .asConfirm(
                "提示",
                "你的账号在其他地方登录，如果这不是你的操作，请及时修改密码",
                "",
                "确定",
                {

                }, {

                }, true
            ).show()
    }

    /**
     * LoginHelper decides from the locally stored user info. Either the login graph replaces the
     * main one, or the session data loads in the background.
     */
    private fun checkUser() {
        if (LoginHelper.isNeedToLogin(
                this,
                CoreManager.getInstance(this).queryUserInfo(this)
            )
        ) {
            val controller = findNavController(R.id.nav_host_fragment)
            controller.setGraph(
                R.navigation.login_navigation,
                Bundle().apply { putBoolean("close", true) })
        } else {
            loadUserData()
        }
    }


    /**
     * The steps run in order inside one coroutine: the profile and its keys are stored before
     * contacts load, and the IM core and service start only after both. Each call, from checkUser
     * or channel 4097, creates a new CoreManager. CoreService runs as a foreground service except
     * for channel "3".
     */
    private fun loadUserData() {
        lifecycleScope.launch {
            getUserInfo()
            getContactsFormService()
            mCoreManage = CoreManager(this@MainActivity, null)
            val user = mCoreManage?.self
            user?.let {
                CoreService.getIntent(this@MainActivity, it.userId, it.password, it.nickName)
                    .let { intent ->
                        if (AppUtils.getChannelCode() != "3") {
                            ContextCompat.startForegroundService(this@MainActivity, intent)
                        } else {
                            startService(intent)
                        }
                    }
                mCoreManage?.init(true, true)
            }

        }
    }

    /**
     * Contacts are fetched with the stored access token and saved for the current user. The save
     * also receives a listener that holds this activity. A failed request leaves the local
     * contacts unchanged.
     */
    private suspend fun getContactsFormService() {
        val resource =
            friendModel.loadContactList(UserCache.getUserAccessToken(this@MainActivity))
        if (resource.success) {
            resource.data?.let {
                FriendDao.getInstance()
                    .addAttentionUsers(
                        UserCache.getUserId(this@MainActivity),
                        it, contactsFormServiceListenerImpl(this@MainActivity)
                    )
            }
        }
    }


    /**
     * Loads the room list with the argument 0 and stores the rooms with mHandler, so the listener
     * passed in can be told of the result on the main looper.
     */
    fun getGroupFromService() {
        lifecycleScope.launch {
            val resource = chatViewModel.getMyRoomList(0)
            if (resource.success) {
                resource.data?.let {
                    FriendDao.getInstance()
                        .addRooms(
                            this@MainActivity.mHandler,
                            UserCache.getUserId(this@MainActivity),
                            it, groupRoomListenerImpl()
                        )
                }
            }
        }
    }

    /**
     * Each call returns a new listener instance, so every registration has its own object to
     * remove later.
     */
    private fun newFriendListenerImpl() = MainActivityNewFriendListener()
    private fun mucListenerImpl() = MainActivityMucListener()
    private fun contactsFormServiceListenerImpl(activity: MainActivity) = MainActivityContactsLoadListener(activity)
    private fun groupRoomListenerImpl() = MainActivityGroupLoadListener()

    /**
     * On success, the profile becomes the CoreManager singleton's self before its keys are stored.
     * loadUserData later reads self from its own CoreManager instance.
     */
    private suspend fun getUserInfo() {
        val resource =
            viewModel.getUserInfo(UserCache.getUserAccessToken(this@MainActivity))
        LogUtils.d("main->getUserInfo-->${resource.data}")
        if (resource.success) {
            resource.data?.let {
                CoreManager.getInstance(this).self = it
                saveSecureKeyInLocal(it)
            }
        }
    }


    /**
     * Decrypts the DH and RSA private keys with the user's password and stores them under the user
     * id. The RSA public key is stored only when it is non-empty. Any exception is swallowed: if a
     * decrypt fails, nothing is stored, but a failure after setDHPrivateKey leaves only some keys
     * set.
     */
    private fun saveSecureKeyInLocal(user: User?) {
        try {
            if (user != null) {
                val dhCode = SecureChatUtil.aesDecryptDHPrivateKey(
                    user.password,
                    user.dhMsgPrivateKey
                )
                val qrCode =
                    SecureChatUtil.aesDecryptRSAPrivateMd5Key(user.password, user.rsaMsgPrivateKey)

                SecureChatUtil.setDHPrivateKey(user.userId, dhCode)
                if (user.rsaMsgPublicKey.length > 0) SecureChatUtil.setRSAPublicKey(
                    user.userId,
                    user.rsaMsgPublicKey
                )
                SecureChatUtil.setRSAPrivateKey(user.userId, qrCode)
            }
        } catch (e: java.lang.Exception) {
        }

    }

    /**
     * Starts a reconnect when the core is not logged in, then returns the negation of
     * isServiceReady. true means the service is not ready, and handleEventBus drops the message in
     * that case. Requires mCoreManage to be set.
     */
    fun isAuthenticated(): Boolean {
        if (!mCoreManage!!.isLogin) {
            mCoreManage!!.autoReconnect(this)
        }
        return !mCoreManage!!.isServiceReady
    }


    /**
     * Routes channel codes: 4097 loads the session and sets up push when a token exists, 4098 logs
     * the IM core out, 8193 sends a single chat message, 8194 a new-friend message and 8195 a
     * group message. Other codes are left to the base class.
     */
    override fun handleEventBus(channelCode: Int, data: Any?) {
        super.handleEventBus(channelCode, data)
        when (channelCode) {
            4097 -> {
                loadUserData()
                if (!UserSp.getInstance(this).accessToken.isNullOrEmpty()) {
                    selectPush()
                }
            }

            4098 -> mCoreManage?.logout()
            8193 -> {
                (data as ChatMessage?)?.let {
                    if (isAuthenticated()) {
                        LogUtils.eTag("发送一条消息", "发送消息时isAuthenticated")
                        // return leaves handleEventBus entirely, and the message is not queued for
                        // later sending.
                        return
                    }
                    LogUtils.d("准备发送单聊消息")
                    mCoreManage?.sendChatMessage(it.toUserId, it)
                }
            }

            8194 -> {
                (data as NewFriendMessage?).let {
                    LogUtils.d("发送新朋友消息--${it?.content}")
                    if (it != null) {
                        LogUtils.d("发送新朋友消息")
                        mCoreManage?.sendNewFriendMessage(it.toUserId, it)
                    }
                }
            }

            8195 -> {
                (data as ChatMessage?)?.let {
                    if (isAuthenticated()) {
                        LogUtils.eTag("发送一条群组消息", "发送消息时isAuthenticated")
                        return
                    }
                    mCoreManage?.sendMucChatMessage(it.toUserId, it)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(message: MessageEventeCancelOrHangUp?) {
        // Builds an outgoing message from the event: type is copied into both type and fileSize,
        // the call length into timeLen, and packetId is a random UUID without dashes (32 hex
        // characters).
        val chatMessage = ChatMessage()
        message?.let {
            chatMessage.type = it.type
            chatMessage.serviceId = ""
            chatMessage.fileSize = it.type
            chatMessage.fromUserId = mLoginUserId
            chatMessage.fromUserName = mUser.nickName
            chatMessage.toUserId = it.toUserId
            chatMessage.content = it.content
            chatMessage.timeLen = it.callTimeLen
            chatMessage.mySend = true
            chatMessage.packetId = UUID.randomUUID().toString().replace("-", "")
            chatMessage.timeSend = TimeUtils.sk_time_current_time()
            val friend = FriendDao.getInstance().getFriend(
                mLoginUserId,
                it.toUserId
            )
            // A chatRecordTimeOut of 0 or -1 means the message never expires, so deleteTime is -1.
            // Otherwise the value is in days and the result is in seconds: for example, 0.5 days
            // adds 43,200 seconds to the current time divided by 1000.
            if (friend.chatRecordTimeOut != 0.0 && friend.chatRecordTimeOut != -1.0) {
                chatMessage.deleteTime =
                    (TimeUtils.sk_time_current_time() / 1000 + (friend.chatRecordTimeOut * 24) * 60 * 60).toLong()
            } else {
                chatMessage.deleteTime = -1
            }
            // Saved locally before being posted on channel 8193 for sending and added to the open
            // chat page.
            LogUtils.d("MessageEventeCancelOrHangUp==>$chatMessage")
            // 存储一条数据
            ChatMessageDao.getInstance().saveNewSingleChatMessage(
                mLoginUserId, friend.userId, chatMessage
            )
            ChannelTools.postChannel(8193, chatMessage)
            imViewModel.addMsgAndNotifyChatPage(chatMessage)
        }
    }


    /**
     * Unregisters the broadcast receiver and removes every tracked IM listener. LiveData observers
     * registered with this activity as owner are removed by their lifecycle.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(unReadReceiver)
        imListeners.forEach { ListenerManager.getInstance().removeListener(it) }
    }

    private fun initUmeng() {

    }

    override fun isNeedEventBus(): Boolean = true

    /**
     * For APP_UPDATE_RESULT, resultCode is ignored and the install-unknown-apps permission is
     * checked directly. The APK is shared through the "$packageName.fileprovider" authority with
     * read permission granted, so the installer can open the file.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            APP_UPDATE_RESULT -> {
                // 判断是否获得安装未知来源应用的权限
                val haveInstallPermission =
                    packageManager.canRequestPackageInstalls()
                val intent = Intent(Intent.ACTION_VIEW)
                if (haveInstallPermission) {//有权限，开始安装应用程序
                    intent.setDataAndType(
                        FileProvider.getUriForFile(this, "$packageName.fileprovider", UpdateManger.apkFile),
                        "application/vnd.android.package-archive"
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    startActivity(intent)
                } else {//没有权限
                    ToastUtils.showShort("获取权限安装应用权限失败")
                }
            }

            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Requests storage write permission with request code 10086. The granted and denied callbacks
     * are empty, so the result is not acted on here.
     */
    private fun methodRequiresPermission() {
        val perms = arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (!pub.devrel.easypermissions.EasyPermissions.hasPermissions(this, *perms)) {
            // Do not have permissions, request them now
            pub.devrel.easypermissions.EasyPermissions.requestPermissions(
                this,
                "App 升级需要储存权限",
                10086, *perms
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to EasyPermissions so it can call this activity's PermissionCallbacks.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults, this
        )
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    /**
     * A timestamp salt goes into the map. The MAC covers the fixed prefix, userId, loginToken, the
     * joined values and the salt, and is computed before "mac" is added so it doesn't sign itself.
     * The map including "mac" is then JSON-encoded and AES-encrypted with the same key from
     * loginKey, and the result is added under "data".
     */
    private fun goAutoLogin(userId: String) {
        val loginToken: String = UserSp.getInstance(this).loginToken
        val loginKey: String = UserSp.getInstance(this).loginKey
        val salt = System.currentTimeMillis().toString()
        val requestData = HashMap<String, String>()
        requestData["serial"] = DeviceInfoUtil.getDeviceId(this)
        requestData["deviceId"] = DeviceInfoUtil.getDeviceId(this)
        requestData["salt"] = salt
        requestData["deviceKey"] = DeviceInfoUtil.getModel()
        requestData["loginToken"] = loginToken
        val signKey = Base64.decode(loginKey)
        val macKey = ("YOUR_API_KEY$userId${loginToken}${Parameter.joinValues(requestData)}$salt")
            .toByteArray()
        val sign = MAC.encodeBase64(macKey, signKey)
        requestData["mac"] = sign
        val data = GsonUtils.toJson(requestData)
        val encryptData = AES.encryptBase64(data, signKey)
        requestData["data"] = encryptData
        lifecycleScope.launch {
            val resource = viewModel.autoLogin(requestData)
            if (resource.success) {
                resource.data?.let {
                    LogUtils.d("业务自动登录成功")
                }
            }

            if (resource.failure) {
                LogUtils.d("业务自动登录失败")
            }
        }
    }

    /**
     * Returns the hashCode of the first signing signature, or 0 when the package is not found or
     * anything else throws. initView compares this value with a fixed hash.
     */
    fun getSignature(packageName: String): Int {
        return try {
            val packageInfo: PackageInfo = packageManager
                .getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            packageInfo.signatures[0].hashCode()
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Returns true at the first sign of an emulator: a fingerprint starting with "generic" or
     * "unknown", containing "qemu" or "goldfish", or equal to an SDK x86 build name; an ABI
     * containing "qemu"; or no accelerometer. Otherwise it returns false.
     */
    fun isRunningOnEmulator(context: Context): Boolean {
        val fingerprint = Build.FINGERPRINT
        val cpuABI =
            Build.CPU_ABI
        val sensorManager = context
            .getSystemService(Context.SENSOR_SERVICE) as SensorManager

        // 检查指纹信息
        if (fingerprint.startsWith("generic")
            || fingerprint.startsWith("unknown")
            || fingerprint.contains("qemu")
            || fingerprint.contains("goldfish")
            || "Android SDK built for x86".equals(fingerprint, ignoreCase = true)
            || "Android SDK built for x86_64".equals(fingerprint, ignoreCase = true)
        ) {
            return true
        }

        // 检查 ABI 信息
        if (cpuABI != null) {
            if (cpuABI.contains("qemu")) {
                return true
            }
        }

        // 检查传感器信息
        if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
            return true
        }

        // 如果没有检测到模拟器特征，默认认为是真机
        return false
    }

}
