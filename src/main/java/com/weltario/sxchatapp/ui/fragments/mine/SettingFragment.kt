/*
 * Builds the settings screen by wiring each layout row to an action: navigating to other screens,
 * logging out, deleting the account, clearing chat history or cache, and switching notifications
 * or the channel-gated minor mode. Logout and a successful account deletion both end in exitLogin,
 * which clears the stored session, broadcasts the logout and swaps in the login navigation graph.
 * The switches keep their state in PreferenceUtils under "sivNotification", "sivYong" and
 * "sivPassword". The cache row shows the size reported by CacheDataManager, and it is read again
 * after each clear.
 */
package com.weltario.sxchatapp.ui.fragments.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.lxj.xpopup.XPopup
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.broadcast.MsgBroadcast
import com.weltario.sxchatapp.cache.UserCache
import com.weltario.sxchatapp.databinding.FragmentSettingBinding
import com.weltario.sxchatapp.db.dao.ChatMessageDao
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.db.dao.MsgRoamTaskDao
import com.weltario.sxchatapp.dialog.NormalDialog
import com.weltario.sxchatapp.event.ChannelTools
import com.weltario.sxchatapp.helper.LoginHelper
import com.weltario.sxchatapp.sp.UserSp
import com.weltario.sxchatapp.utils.CacheDataManager
import com.weltario.sxchatapp.utils.PreferenceUtils
import com.weltario.sxchatapp.utils.clickEnable
import com.weltario.sxchatapp.utils.jolnChannelCode
import com.weltario.sxchatapp.utils.secure.LoginPassword
import com.weltario.sxchatapp.utils.setTriggerDelay
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.utils.toStringValue
import com.weltario.sxchatapp.viewmodel.FriendViewModel
import com.weltario.sxchatapp.viewmodel.IMViewModel
import com.weltario.sxchatapp.widget.popup.SelectContactPopUp
import kotlinx.coroutines.launch

class SettingFragment : BaseFragment<FragmentSettingBinding>() {

    /**
     * Lazy, so the context is only read after the fragment is attached. The value may be null:
     * clearHistory passes it straight to the DAOs, or swaps in an empty string for the server
     * call.
     */
    private val mUserId: String? by lazy { UserCache.getUserId(requireContext()) }

    /**
     * Scoped to the host activity through activityViewModels, so these instances are shared with
     * other fragments in the same activity.
     */
    private val friendViewModel: FriendViewModel by activityViewModels()
    private val imViewModel: IMViewModel by activityViewModels()

    override fun getViewBinding(): FragmentSettingBinding =
        FragmentSettingBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        setStatusBarFull(mBinding.viewStatus)
        setToolBarStyle(
            mBinding.toolbar.root,
            R.string.str_mine_setting.toStringValue(), true, null, false, R.color.transparent
        )
        val tvExitLogin = mBinding.btnLogout
        // Every clickable row below follows the same pattern: a 600 trigger delay here, and a
        // clickEnable check inside the listener. The action runs only when that check returns
        // true.
        tvExitLogin.setTriggerDelay(600)
        tvExitLogin.setOnClickListener {
            if (tvExitLogin.clickEnable()) {
                // Only the confirm lambda logs out; the cancel lambda is empty, so dismissing the
                // dialog changes nothing.
                NormalDialog.build(requireContext())
                    .showAndBindData(
                        R.string.exit_login_account.toStringValue(),
                        R.string.sure_exit_account.toStringValue(),
                        {
                            exitLogin()
                        },
                        { }
                    )
            }
        }

        val stLogoutAccount = mBinding.stLogoutAccount
        stLogoutAccount.setTriggerDelay(600)
        stLogoutAccount.setOnClickListener {
            if (stLogoutAccount.clickEnable()) {
                XPopup.Builder(requireContext())
                    .asInputConfirm(
                        R.string.str_logout_account.toStringValue(),
                        R.string.sure_logout_account.toStringValue(),
                        R.string.str_input_password_pls.toStringValue()
                    ) {
                        // Null or empty input only shows a toast, and no request is sent.
                        if (it.isNullOrEmpty()) {
                            showToast("请输入登录密码")
                        } else {
                            // Runs in the view's lifecycle scope, so the request is cancelled if
                            // the view is destroyed before it returns.
                            viewLifecycleOwner.lifecycleScope.launch {
                                // Only the MD5 hex digest of the typed password is passed to
                                // deleteAccount, never the plain text.
                                val hexMD5 = LoginPassword.encodeMd5(it)
                                val resource = friendViewModel.deleteAccount(hexMD5)
                                // A resource with neither flag set is ignored. On success the
                                // local session is torn down exactly like a normal logout. On
                                // failure the server message is shown, if there is one.
                                if (resource.success || resource.failure) {
                                    if (resource.success) {
                                        exitLogin()
                                    }
                                    if (resource.failure) {
                                        resource.message?.let { showToast(it) }
                                    }
                                }
                            }
                        }

                    }.show()
            }
        }

        val stPrivacySetting = mBinding.stPrivacySetting
        stPrivacySetting.setTriggerDelay(600)
        stPrivacySetting.setOnClickListener {
            if (stPrivacySetting.clickEnable()) {
                findNavController().navigate(R.id.action_settingFragment_to_privacySettingFragment)
            }
        }
        val stBlackList = mBinding.stBlackList
        stBlackList.setTriggerDelay(600)
        stBlackList.setOnClickListener {
            if (stBlackList.clickEnable()) {
                findNavController().navigate(R.id.action_settingFragment_to_blackListFragment)
            }
        }
        val stClearHistory = mBinding.stClearHistory
        stClearHistory.setTriggerDelay(600)
        stClearHistory.setOnClickListener {
            if (stClearHistory.clickEnable()) {
                clearHistory()
            }
        }

        val stClearCache = mBinding.stClearCache
        stClearCache.setTriggerDelay(600)
        stClearCache.setOnClickListener {
            if (stClearCache.clickEnable()) {
                // Runs on the click thread. The next line then re-reads the total, so the row
                // shows the size left after clearing.
                CacheDataManager.clearAllCache(requireContext())
                loadCache()
            }
        }
        mBinding.stGroupSend.setTriggerDelay(600)
        mBinding.stGroupSend.setOnClickListener {
            if (it.clickEnable()) {
                // The popup gets the view lifecycle owner. The bindData callback receives the
                // contacts the user picked.
                val selectContactPopUp = SelectContactPopUp(requireContext(), viewLifecycleOwner)
                selectContactPopUp.showPopupWindow()
                selectContactPopUp.bindData {
                    // An empty selection does nothing. The two lists are filled in the same loop,
                    // so index i of "groupName" is the display name for the user id at index i of
                    // "groupList".
                    if (it.isNotEmpty()) {
                        val userIdList = ArrayList<String>()
                        val showNameList = ArrayList<String>()
                        for (item in it) {
                            userIdList.add(item.userId)
                            showNameList.add(item.showName)
                        }
                        findNavController().navigate(
                            R.id.action_to_group_send,
                            Bundle().apply {
                                putStringArrayList("groupList", userIdList)
                                putStringArrayList("groupName", showNameList)
                            }
                        )
                    }
                }
            }
        }
        // 设置通知开关按钮
        mBinding.sivNotification.setButtonChecked(
            PreferenceUtils.getBoolean(
                requireContext(),
                "sivNotification",
                true
            )
        )
        // The stored flag defaults to true, so the switch starts on when nothing has been saved
        // yet. Each toggle shows a toast and writes the new value straight back under the same
        // key.
        mBinding.sivNotification.setSwitchListener { buttonView, isChecked ->
            if (isChecked) {
                showToast("开启通知")
                PreferenceUtils.putBoolean(
                    requireContext(),
                    "sivNotification",
                    true
                )
            } else {
                showToast("通知已关闭，请开启通知 以便于及时收到消息")
                PreferenceUtils.putBoolean(
                    requireContext(),
                    "sivNotification",
                    false
                )
            }

        }
        // 渠道号为 5 时显示未成年模式开关
        mBinding.stYongSetting.visibility = if (jolnChannelCode == "5") {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Defaults to false, so minor mode starts off until the password dialog has stored true.
        mBinding.stYongSetting.setButtonChecked(
            PreferenceUtils.getBoolean(requireContext(), "sivYong", false)
        )
        // The switch has already moved when this fires. showChangeDialog decides whether the
        // change is kept and flips the switch back when the password check fails.
        mBinding.stYongSetting.setSwitchListener { button, isChecked ->
            showChangeDialog(isChecked)
        }

        loadCache()
    }

    /**
     * 未成年人模式
     */
    private fun showChangeDialog(isOpen: Boolean) {
        // Empty string when no parent password has been stored yet. This value decides whether the
        // typed text sets a new password or is checked against the saved one.
        val parentPassword = PreferenceUtils.getString(
            requireContext(),
            "sivPassword",
            ""
        )
        val title = if (isOpen) "开启未成年模式" else "关闭未成年模式"
        XPopup.Builder(requireContext())
            .asInputConfirm(title, "", "请家长输入控制密码") {
                // Empty input puts the switch back to its earlier position, because the toggle has
                // already flipped it visually.
                if (it.isNullOrEmpty()) {
                    showToast("家长密码输入有误")
                    mBinding.stYongSetting.setButtonChecked(!isOpen)
                } else {
                    if (parentPassword.isEmpty()) {
                        // No password is stored yet and the mode is being turned on: the typed
                        // text becomes the parent password and the mode flag is set to true.
                        if (isOpen) {
                            showToast("开启未成年模式成功,请文明用语")
                            PreferenceUtils.putString(
                                requireContext(),
                                "sivPassword",
                                it
                            )
                            PreferenceUtils.putBoolean(
                                requireContext(),
                                "sivYong",
                                true
                            )
                        }
                    } else {
                        // A matching password applies the requested state and saves the same
                        // password again. For example, with "1234" stored, typing "1234" while
                        // switching off sets "sivYong" to false and keeps "1234".
                        if (parentPassword == it) {
                            if (isOpen) {
                                showToast("开启未成年模式成功,请文明用语")
                                PreferenceUtils.putBoolean(
                                    requireContext(),
                                    "sivYong",
                                    true
                                )
                            } else {
                                showToast("未成年模式已关闭")
                                PreferenceUtils.putBoolean(
                                    requireContext(),
                                    "sivYong",
                                    false
                                )
                            }
                            PreferenceUtils.putString(
                                requireContext(),
                                "sivPassword",
                                it
                            )
                        } else {
                            // A wrong password leaves both preferences unchanged and moves the
                            // switch back.
                            showToast("家长密码输入有误")
                            mBinding.stYongSetting.setButtonChecked(!isOpen)
                        }
                    }
                }

            }.show()

    }

    /**
     * The order is: leave the chat page in the IM view model, blank the token and user id in
     * UserSp, reset the update flag, clear the user info, broadcast the logout, set the
     * application status, post the channel event, and finally replace the navigation graph.
     * setGraph comes last because it hands the screen over to the login graph.
     */
    private fun exitLogin() {
        imViewModel.leaveChatPage()
        UserSp.getInstance(requireContext()).setAccessToken("")
        UserSp.getInstance(requireContext()).setUpdate(false)
        UserSp.getInstance(requireContext()).setUserId("")
        UserSp.getInstance(requireContext()).clearUserInfo()
        LoginHelper.broadcastLogout(requireContext()) //登出广播
        BaseApplication.mUserStatus = 3
        ChannelTools.postChannel(4098)
        findNavController().setGraph(R.navigation.login_navigation)
    }

    /**
     * Called once at the end of initView and again after every cache clear. It puts the formatted
     * total from CacheDataManager into the right-hand text of the cache row.
     */
    private fun loadCache() {
        val formatSize = CacheDataManager.getTotalCacheSize(requireContext())
        mBinding.stClearCache.setRightContent(formatSize)
    }


    private fun clearHistory() {
        // The server call is made first, but the local clearing below runs whatever resource it
        // returns.
        viewLifecycleOwner.lifecycleScope.launch {
            val resource =
                friendViewModel.clearMsgHistoryByUserId("", mUserId ?: "", 1, false)
            // 清除本地
            val list = FriendDao.getInstance().getNearlyFriendMsg(mUserId, false)
            // A null or empty list skips the loop. Otherwise, for each recent friend, the stored
            // friend message is reset and that conversation's message table is deleted.
            if (list?.isNotEmpty() == true) {
                for (item in list) {
                    FriendDao.getInstance().resetFriendMessage(mUserId, item.userId)
                    ChatMessageDao.getInstance().deleteMessageTable(mUserId, item.userId)
                }
            }
            // Removes every roaming task for this user id. The two broadcasts after it let other
            // screens refresh the message list and reset unread counts before the success toast.
            MsgRoamTaskDao.getInstance().deleteAllMsgRoamTasks(mUserId)
            MsgBroadcast.broadcastMsgUiUpdate(requireContext())
            MsgBroadcast.broadcastMsgNumReset(requireContext())
            showToast(R.string.delete_success.toStringValue())
        }
    }

}
