/*
 * Runs the login screen: it prefills the last used mobile number, records the soft keyboard
 * height, opens the terms and privacy pages, and on first launch shows a consent dialog that must
 * be accepted before the app goes on. A login runs as a chain of suspend calls started from
 * toLogin: getCode2Login returns a user id and an encrypted login code, and getPrivacyPwd fetches
 * the encrypted private key, uploading one through uploadKey when none exists. loginToApp then
 * decrypts the key and the code, signs and encrypts the device parameters, and sends them. It
 * decrypts the reply, stores the user and swaps the navigation graph for the main app graph.
 */
package com.weltario.sxchatapp.ui.fragments.login

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.bean.LoginRegisterResult
import com.weltario.sxchatapp.cache.UserCache
import com.weltario.sxchatapp.databinding.FragmentLoginBinding
import com.weltario.sxchatapp.event.ChannelTools
import com.weltario.sxchatapp.helper.LoginHelper
import com.weltario.sxchatapp.helper.PrivacySettingHelper
import com.weltario.sxchatapp.im.CoreManager
import com.weltario.sxchatapp.net.NetRoute
import com.weltario.sxchatapp.sp.CommonSp
import com.weltario.sxchatapp.sp.UserSp
import com.weltario.sxchatapp.ui.getSoftInputHeight
import com.weltario.sxchatapp.ui.hasSoftInput
import com.weltario.sxchatapp.ui.setWindowSoftInput
import com.weltario.sxchatapp.utils.DeviceInfoUtil
import com.weltario.sxchatapp.utils.PreferenceUtils
import com.weltario.sxchatapp.utils.getJolnChannel
import com.weltario.sxchatapp.utils.isMobileNO
import com.weltario.sxchatapp.utils.safeClick
import com.weltario.sxchatapp.utils.secure.AES
import com.weltario.sxchatapp.utils.secure.LoginPassword
import com.weltario.sxchatapp.utils.secure.MAC
import com.weltario.sxchatapp.utils.secure.Parameter
import com.weltario.sxchatapp.utils.secure.RSA
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.utils.toStringValue
import com.weltario.sxchatapp.viewmodel.CommonViewModel
import com.weltario.sxchatapp.widget.popup.SelectPrefixPopUp
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.launch

class LoginFragment : BaseFragment<FragmentLoginBinding>(), View.OnClickListener {

    private var isNeedClose = false

    private val viewModel: CommonViewModel by activityViewModels()

    override fun getViewBinding(): FragmentLoginBinding {
        return FragmentLoginBinding.inflate(layoutInflater)
    }

    /**
     * The "close" argument defaults to false when it is missing or when the fragment has no
     * arguments at all.
     */
    override fun operateParams() {
        arguments?.let {
            isNeedClose = it.getBoolean("close", false)
        }
    }

    override fun initView() {
        setStatusBarFull(mBinding.viewStatus)
        //联动账号
        mBinding.etAccount.setText(UserCache.getLoginMobile())
        mBinding.tvRegister.setOnClickListener(this)
        mBinding.btnLogin.setOnClickListener(this)

        // The keyboard height is saved only when it is positive, so a zero reading never
        // overwrites a stored value. The isAdded check keeps requireActivity from throwing if the
        // callback fires after the fragment is detached.
        setWindowSoftInput(mBinding.btnLogin) {
            lifecycleScope.launch {
                if (isAdded) {
                    if (hasSoftInput(requireActivity())) {
                        LogUtils.eTag("键盘高度", getSoftInputHeight().toString())
                        if (getSoftInputHeight() > 0) {
                            SPUtils.getInstance().put("keyboard_height", getSoftInputHeight())
                        }
                    }
                }
            }
        }

        mBinding.tvUserNotice.safeClick {
            findNavController().navigate(R.id.action_web_page_login, bundleOf(
                "url" to "${CoreManager.getInstance(requireContext()).getConfig().h5Url}${NetRoute.user_note_url}",
                "title" to R.string.str_app_notice.toStringValue(),
                "isShowRightTip" to false,
            ))
        }
        mBinding.tvUserProxy.safeClick {
            val proUrl =
                "${CoreManager.getInstance(requireContext()).getConfig().h5Url}${NetRoute.user_privacy_url}"
            LogUtils.d("proUrl===>$proUrl")
            findNavController().navigate(
                R.id.action_web_page_login, bundleOf(
                    "url" to proUrl,
                    "title" to R.string.str_app_privacy.toStringValue(),
                    "isShowRightTip" to false,
                )
            )
        }

        showFirst()

    }

    /**
     * The dialog is kept in a field so that each clickable span in the notice can dismiss it
     * before it navigates to a web page.
     */
    var tipDialog: BasePopupView? = null
    /**
     * The consent text holds the terms and privacy titles twice each. Each occurrence gets its own
     * ClickableSpan, because a single span object can be attached to a SpannableStringBuilder only
     * once.
     */
    private fun showFirst() {
        val notice = "欢迎登录随行聊!\n" +
                "随行聊重视与保障您的个人隐私我们依据最新的监管要求更新了随行聊《用户条款》和《隐私协议》特向您说明如下:\n" +
                "1.为了保障平台及运营安全，我们会申请系统权限跟手机设备信息、日志信息用于安全风控;\n" +
                "2.当您使用语音聊天、拍照上传图片、发布视频时，我们会申请麦克风权限和摄像头权限。\n" +
                "3.上述权限均不会默认或强制开启收集信息，如需关闭您也可以在系统中撤销权限;\n" +
                "您可以查询、更正、删除您的个人信息，我们也提供账户注销的渠道。\n" +
                "我们非常重视您的个人信息保护。关于个人信息收集和使用的详细信息，您可以点击随行聊《用户条款》和《隐私协议》进行了解。\n"
        val spanNotice = SpannableStringBuilder(notice)
        // noticeSpan and lastNoticeSpan open the terms page, while privacySpan and lastPrivacySpan
        // open the privacy page. All four spans draw their link text in blue.
        val noticeSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                tipDialog?.dismiss()
                findNavController().navigate(R.id.action_web_page_login, bundleOf(
                    "url" to "${CoreManager.getInstance(requireContext()).getConfig().h5Url}${NetRoute.user_note_url}",
                    "title" to R.string.str_app_notice.toStringValue(),
                    "isShowRightTip" to false,
                ))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.BLUE
            }
        }
        val privacySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                tipDialog?.dismiss()
                val proUrl =
                    "${CoreManager.getInstance(requireContext()).getConfig().h5Url}${NetRoute.user_privacy_url}"
                LogUtils.d("proUrl===>$proUrl")
                findNavController().navigate(
                    R.id.action_web_page_login, bundleOf(
                        "url" to proUrl,
                        "title" to R.string.str_app_privacy.toStringValue(),
                        "isShowRightTip" to false,
                    )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.BLUE
            }
        }
        val lastNoticeSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                tipDialog?.dismiss()
                findNavController().navigate(R.id.action_web_page_login, bundleOf(
                    "url" to "${CoreManager.getInstance(requireContext()).getConfig().h5Url}${NetRoute.user_note_url}",
                    "title" to R.string.str_app_notice.toStringValue(),
                    "isShowRightTip" to false,
                ))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.BLUE
            }
        }
        val lastPrivacySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                tipDialog?.dismiss()
                val proUrl =
                    "${CoreManager.getInstance(requireContext()).getConfig().h5Url}${NetRoute.user_privacy_url}"
                LogUtils.d("proUrl===>$proUrl")
                findNavController().navigate(
                    R.id.action_web_page_login, bundleOf(
                        "url" to proUrl,
                        "title" to R.string.str_app_privacy.toStringValue(),
                        "isShowRightTip" to false,
                    )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.BLUE
            }
        }
        // 偏移量对应文中两处《用户条款》与《隐私协议》
        spanNotice.setSpan(noticeSpan, 40, 46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Offsets count UTF-16 chars. The first line "欢迎登录随行聊!\n" is 9 chars, and 31 more chars
        // lead up to the first 《, so 《用户条款》 covers 40 to 46, "和" sits at 46, and 《隐私协议》 covers 47
        // to 53. Any edit to the notice text shifts these offsets.
        spanNotice.setSpan(privacySpan, 47, 53, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // These offsets count back from the end: "进行了解。\n" is 6 chars, so 《隐私协议》 covers length-12
        // to length-6. "和" sits at length-13, so 《用户条款》 covers length-19 to length-13.
        spanNotice.setSpan(lastNoticeSpan, spanNotice.length - 19, spanNotice.length - 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanNotice.setSpan(lastPrivacySpan, spanNotice.length - 12, spanNotice.length - 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The flag defaults to true and is cleared only when the user agrees, so the dialog
        // appears on every start until consent is given.
        val isFirst = CommonSp(requireContext(), "joln").getValue("isFirst", true)
        if (isFirst) {
            // With XPopup's asConfirm, the first listener runs on the confirm button "同意" and the
            // second runs on the cancel button "不同意". Outside touches and the back key are
            // disabled, so the user must choose one of the two.
            tipDialog = XPopup.Builder(requireContext()).dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asConfirm(null, spanNotice, "不同意", "同意", {
                    CommonSp(requireContext(), "joln").setValue("isFirst", false)
                    // The analytics SDK is initialised only inside the agree callback, after
                    // consent has been recorded.
                    UMConfigure.init(
                        requireContext(), "YOUR_UMENG_APP_KEY",
                        getJolnChannel(requireContext()),
                        UMConfigure.DEVICE_TYPE_PHONE, ""
                    )
                }, {
                    // Declining closes the whole activity instead of just the dialog.
                    requireActivity().finish()
                }, false)
            (tipDialog as ConfirmPopupView?)?.apply {
                // The long notice would otherwise be cut off. The cast works because asConfirm
                // builds a ConfirmPopupView.
                contentTextView?.maxLines = 15
                show()
            }
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_register -> {
                findNavController().navigate(R.id.registerFragment)
            }

            R.id.btn_login -> {
                // Login starts only when all three checks in checkInputInfo pass.
                if (checkInputInfo()) {
                    toLogin()
                }
            }
        }
    }

    /**
     * The checks run in order: phone format, then a non-empty password, then the agreement
     * checkbox. Only the first failure shows a toast. The phone is checked by isMobileNO without
     * regard to the selected mobilePrefix.
     */
    private fun checkInputInfo(): Boolean {
        val userName = mBinding.etAccount.text.toString().trim()
        val password = mBinding.etPassword.text.toString().trim()
        if (!isMobileNO(userName)) {
            "请输入正确的手机号码".showToast()
            return false
        }
        if (password.isEmpty()) {
            "请输入密码".showToast()
            return false
        }
        if (!mBinding.cbCheck.isChecked) {
            "请阅读并同意《用户条款》及《隐私协议》".showToast()
            return false
        }
        return true
    }

    /**
     * The country calling code sent to getCode2Login defaults to 86 and changes only through the
     * prefix picker.
     */
    private var mobilePrefix: Int = 86

    override fun initListener() {
        super.initListener()
        mBinding.tvForget.setOnClickListener {
            findNavController().navigate(R.id.action_loginFragment_to_forgetPassword)
        }
        mBinding.llPrefix.setOnClickListener {
            SelectPrefixPopUp(requireContext(), viewLifecycleOwner).apply {
                showPopupWindow()
            }.bindData {
                // The chosen code is stored for the next login and shown with a leading "+".
                mobilePrefix = it
                mBinding.tvPrefix.text = "+$mobilePrefix"
            }
        }
        mBinding.tvAppeal.safeClick {
            findNavController().navigate(R.id.action_to_account_appeal)
        }
    }

    private fun toLogin() {
        val userName = mBinding.etAccount.text.toString().trim()
        val password = mBinding.etPassword.text.toString().trim()
        // The coroutine is tied to the fragment lifecycle, so the whole chain of suspend calls is
        // cancelled if the fragment is destroyed mid-login.
        lifecycleScope.launch {
            val resp = viewModel.getCode2Login(userName, password, mobilePrefix)
            if (resp.success) {
                // When the response succeeds but carries no data, nothing happens and no message
                // is shown. A null user id or code is passed on as an empty string.
                resp.data?.let { data ->
                    getPrivacyPwd(
                        data.userId ?: "",
                        password,
                        data.code ?: ""
                    )
                }
            }
            // success and failure are checked separately, and only a failure shows the server
            // message.
            if (resp.failure) {
                resp.message?.showToast()
            }
        }
    }

    /**
     * If the server returns no private key, one is uploaded first. uploadKey calls back into this
     * method, and this call then stops without checking its own response.
     */
    private suspend fun getPrivacyPwd(userId: String, password: String, code: String) {
        val resp = viewModel.getPrivacyPassword(userId, password)
        // A missing response body, a null key or an empty key all count as length 0, which sends
        // the flow to uploadKey before success is checked.
        if ((resp.data?.privateKey?.length ?: 0) <= 0) {
            uploadKey(userId, password, code)
            return
        }
        LogUtils.d("-->")
        if (resp.success) {
            resp.data?.let {
                LogUtils.d("-->1")
                loginToApp(userId, password, code, it.privateKey ?: "")
            }

        }
        if (resp.failure) {
            LogUtils.d("-->2")
            resp.message?.showToast()
        }
    }

    private suspend fun uploadKey(userId: String, password: String, code: String) {
        // When the upload fails or returns no data, the login chain stops without a message.
        val resp = viewModel.uploadKey(userId, password)
        if (resp.success) {
            resp.data?.let {
                getPrivacyPwd(userId, password, code)
            }
        }
    }

    private suspend fun loginToApp(
        userId: String,
        password: String,
        loginCode: String,
        encryptedPrivateKey: String
    ) {
        // The encoded password serves two purposes: it is the AES key that decrypts the private
        // key, and its MD5 is part of the MAC source.
        val enPassword = LoginPassword.encode(password)
        val passwordMD5 = LoginPassword.md5(enPassword)
        val param: MutableMap<String, String> = HashMap()
        param["xmppVersion"] = "1"
        param["model"] = DeviceInfoUtil.getModel()
        param["osVersion"] = DeviceInfoUtil.getOsVersion()

        //serial为设备号
        val deviceId = DeviceInfoUtil.getDeviceId(requireContext())
        param["serial"] = deviceId
        // The area field is added only when clustering is enabled and a stored area is non-empty.
        if (BaseApplication.IS_OPEN_CLUSTER) {
            val area = PreferenceUtils.getString(requireContext(), "cluster_area")
            if (!TextUtils.isEmpty(area)) {
                param["area"] = area
            }
        }

        //时间戳
        val timestamp = System.currentTimeMillis().toString()
        // 用密码解出私钥，再用私钥解密登录码
        val code =
            RSA.decryptFromBase64(loginCode, AES.decryptFromBase64(encryptedPrivateKey, enPassword))
        // The values are joined before "mac" is put into param, so the signature covers only the
        // device fields. Adding any field after this line leaves it unsigned.
        val joinValues = Parameter.joinValues(param)
        // The parts are concatenated in a fixed order: fixed prefix, user id, joined values,
        // timestamp, password MD5. The receiver can verify the MAC only if it uses the same order.
        val source: String =
            "YOUR_MAC_KEY" + userId + joinValues + timestamp + passwordMD5
        // The MAC is keyed with the decrypted login code, so a wrong password would produce a
        // wrong key, a wrong code and a wrong signature.
        val mac: String =
            MAC.encodeBase64(source.toByteArray(), code)
        //请求参数附上签名
        param["mac"] = mac
        val paramJson = GsonUtils.toJson(param)

        // The full parameter JSON, mac included, is AES-encrypted with the login code. The same
        // timestamp used in the MAC source is sent with it.
        val resp = viewModel.loginByPassword(
            AES.encryptBase64(paramJson, code),
            userId,
            password,
            timestamp,
            code
        )
        if (resp.success) {
            resp.data?.let {
                val returnStr =
                    AES.decryptStringFromBase64(it.data, code)
                val login = GsonUtils.fromJson(returnStr, LoginRegisterResult::class.java)
                val coreManager = CoreManager.getInstance(requireContext())
                LoginHelper.setLoginUser(
                    requireContext(), coreManager, login.telephone,
                    login
                )
                PrivacySettingHelper.setPrivacySettings(
                    requireContext(),
                    login.settings
                )
                UserSp.getInstance(requireContext(), login.userId)
                    .setNeedGroup(login.isNeedRecommendation)
                // The mobile number is saved here, which is what initView prefills into the
                // account field on the next visit.
                UserCache.setLoginMobile(mBinding.etAccount.text.toString().trim())
                // Replacing the graph removes the login destinations, so back navigation cannot
                // return to this screen.
                findNavController().setGraph(R.navigation.app_navigation)
                ChannelTools.postChannel(4097)
            }
        }
        if (resp.failure) {
            resp.message?.showToast()
        }
    }
}
