/*
 * Registers a user by phone number in two steps. The send-code button checks the number and
 * optional invite code, asks the shared CommonViewModel for an SMS code, fills the code field from
 * the reply and starts a 60-second countdown on the button. The register button runs
 * checkInputInfo, then verifyCode, and only after a verified code does toRegister build the form
 * map and call register. A non-empty encrypted payload is decrypted in finishRegister, saved as
 * the logged-in user, and navigation switches to the main app graph. mobilePrefix is set by the
 * prefix popup and sent as the area code with every request.
 */
package com.weltario.sxchatapp.ui.fragments.login

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.bean.EncryptedData
import com.weltario.sxchatapp.bean.LoginRegisterResult
import com.weltario.sxchatapp.cache.UserCache
import com.weltario.sxchatapp.databinding.FragmentRegisterBinding
import com.weltario.sxchatapp.event.ChannelTools
import com.weltario.sxchatapp.helper.LoginHelper
import com.weltario.sxchatapp.helper.PrivacySettingHelper
import com.weltario.sxchatapp.im.CoreManager
import com.weltario.sxchatapp.net.NetRoute
import com.weltario.sxchatapp.sp.UserSp
import com.weltario.sxchatapp.utils.DeviceInfoUtil
import com.weltario.sxchatapp.utils.isMobileNO
import com.weltario.sxchatapp.utils.jolnChannelCode
import com.weltario.sxchatapp.utils.safeClick
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.utils.toColorValue
import com.weltario.sxchatapp.utils.toStringValue
import com.weltario.sxchatapp.utils.secure.AES
import com.weltario.sxchatapp.utils.secure.LoginPassword
import com.weltario.sxchatapp.utils.secure.MD5
import com.weltario.sxchatapp.viewmodel.CommonViewModel
import com.weltario.sxchatapp.widget.popup.SelectPrefixPopUp
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class RegisterFragment : BaseFragment<FragmentRegisterBinding>(),View.OnClickListener{

    /**
     * activityViewModels scopes this view model to the host activity, so other fragments in that
     * activity share the same instance.
     */
    private val viewModel:CommonViewModel by activityViewModels()

    /**
     * Read once in initView from the remote config. It decides whether the invite row is shown and
     * whether an empty invite code blocks sending the SMS code.
     */
    private var isShowInvite: Boolean = false
    /**
     * Country calling code sent as areaCode and prefix. It stays 86 until the user picks another
     * code in the prefix popup.
     */
    var mobilePrefix = 86
    /**
     * Holds the last non-empty invite code used to send a code. This class only writes it.
     */
    var inviteC = ""

    override fun getViewBinding(): FragmentRegisterBinding = FragmentRegisterBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        setStatusBarFull(mBinding.viewStatus)
        try {
            // If reading the config throws, isShowInvite stays false and the invite row stays
            // hidden.
            isShowInvite = CoreManager.getInstance(requireContext()).config.registerInviteCode == 1
        } catch (e: Exception) {
        }
        if (isShowInvite) {
            mBinding.llInvite.visibility = View.VISIBLE
            mBinding.tvInviteCode.visibility = View.VISIBLE
        } else {
            mBinding.llInvite.visibility = View.GONE
            mBinding.tvInviteCode.visibility = View.GONE
        }
        // The existing-account text is followed by a colored login span. A tap anywhere on the
        // view goes through onClick and pops back.
        SpanUtils.with(mBinding.tvRegister)
            .append(toStringValue(R.string.has_account))
            .append(toStringValue(R.string.login))
            .setForegroundColor(toColorValue(R.color.ff0157e0))
            .create()
        mBinding.tvRegister.setOnClickListener(this)
        mBinding.tvCode.safeClick {
            val mobile = mBinding.etMobile.text.toString().trim()
            if (!isMobileNO(mobile)){
                showToast(getString(R.string.tip_phone))
            }else {
                val inviteCode = mBinding.etInvite.text.toString().trim()
                // An empty invite code is rejected only when invites are enabled. Otherwise it is
                // sent as an empty string.
                if (isShowInvite && inviteCode.isEmpty()) {
                    showToast(getString(R.string.tip_invite_code))
                } else {
                    requestSendCode(mobile, inviteCode)
                    // inviteC is written right after the request is launched, whether or not the
                    // request later succeeds.
                    if (inviteCode.isNotEmpty()) {
                        inviteC = inviteCode
                    }
                }
            }
        }

        mBinding.btnLogin.safeClick {
            if (checkInputInfo()){
                toVerCode()
            }
        }



        // Opens the web page destination with the config's h5Url plus the route path, so the page
        // follows the server-provided base URL.
        mBinding.tvUserNotice.safeClick {
            findNavController().navigate(R.id.action_web_page_login, Bundle().apply {
                putString("url", CoreManager.getInstance(requireContext()).config.h5Url + NetRoute.user_note_url)
                putString("title", toStringValue(R.string.str_app_notice))
                putBoolean("isShowRightTip",false)
            })
        }

        mBinding.tvUserProxy.safeClick {
            findNavController().navigate(R.id.action_web_page_login, Bundle().apply {
                putString("url", CoreManager.getInstance(requireContext()).config.h5Url + NetRoute.user_privacy_url)
                putString("title", toStringValue(R.string.str_app_privacy))
                putBoolean("isShowRightTip",false)
            })
        }

        // Unlike the two links above, this passes only a fixed url, with no title or right-tip
        // flag.
        mBinding.tvInviteCode.safeClick {
            findNavController().navigate(R.id.action_web_page_login, Bundle().apply {
                putString("url", "https://invite.example")
            })
        }
    }

    override fun initListener() {
        super.initListener()

        mBinding.llPrefix.setOnClickListener{
            // The popup's bindData callback updates both the stored prefix and its label. For
            // example, picking 1 shows "+1" and later sends areaCode "1".
            SelectPrefixPopUp(requireContext(),viewLifecycleOwner).apply {
                showPopupWindow()
                bindData {
                    mobilePrefix = it
                    mBinding.tvPrefix.text = "+" + mobilePrefix
                }
            }
        }
    }

    /**
     * Second step of registration: checks the typed code with verifyCode, using type 1 and the
     * current prefix. Whitespace and newlines are stripped first, so "12 34" is sent as "1234".
     * More than 10 characters after stripping stops here with a toast.
     */
    private fun toVerCode(){
        val mobile = mBinding.etMobile.text.toString().trim()
        val verCode = mBinding.etCode.text.toString().trim().replace("[\\n\\s]".toRegex(), "")
        if (verCode.length > 10){
            showToast("邀请码输入有误，长度不对")
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val result = viewModel.verifyCode(mobile, Locale.getDefault().language, mobilePrefix.toString(),1, verCode)
            // If neither flag is set, nothing is shown and registration does not go on.
            if (result.success || result.failure){
                if (result.success){
                    toRegister()
                }
                if (result.failure){
                    result.message?.let { showToast(it) }
                }
            }
        }
    }

    /**
     * Builds the form that register sends. The password value is the confirmation field run
     * through LoginPassword.encodeMd5, and checkInputInfo has already required it to equal the
     * first field. Device details and the app version identify the client.
     */
    private fun toRegister(){
        val password = mBinding.etPassword.text.toString().trim()
        val confirmPassword = mBinding.etPassword2.text.toString().trim()
        val mobile = mBinding.etMobile.text.toString().trim()
        val verCode = mBinding.etCode.text.toString().trim()
        val map = HashMap<String, String>().apply {
            put("userType","0")
            put("telephone",mobile)
            put("smsCode",verCode)
            put("password",LoginPassword.encodeMd5(confirmPassword))
            put("areaCode",mobilePrefix.toString())
            put("nickname", "")
            put("sex","1")
            put("birthday","")
            put("xmppVersion","1")
            put("countryId","")
            put("provinceId","")
            put("cityId","")
            put("areaId","")
            put("isSmsRegister","1")
            put("apiVersion", DeviceInfoUtil.getVersionCode(requireContext()).toString())
            put("model",DeviceInfoUtil.getModel())
            put("osVersion",DeviceInfoUtil.getOsVersion())
            put("serial",DeviceInfoUtil.getDeviceId(requireContext()))
            put("versionNo",DeviceInfoUtil.getVersionName(BaseApplication.context))
            // Uses "off" when jolnChannelCode is null.
            put("channel", jolnChannelCode ?: "off")
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val result = viewModel.register(map)
            if (result.success){
                result.data?.let {
                    // Only a non-empty encrypted data field leads to login. A success with empty
                    // data leaves the user on this screen with no message.
                    if (!it.data.isNullOrEmpty()){
                        finishRegister(it)
                    }
                }
            }
            if (result.failure){
                result.message?.let {
                    showToast(it)
                }
            }
        }
    }


    /**
     * Turns the encrypted register reply into a logged-in session. The Base64 payload is decrypted
     * and parsed with Gson into LoginRegisterResult, and the result is stored by LoginHelper, the
     * privacy settings and the per-user preferences. The typed mobile is cached for later logins.
     * Errors from decryption or parsing are not caught here.
     */
    private fun finishRegister(bean: EncryptedData) {
        val mobile = mBinding.etMobile.text.toString().trim()
        // The response payload is AES-encrypted with the MD5 digest of the API key
        val aesKey = MD5.encrypt("YOUR_API_KEY")
        val json = AES.decryptStringFromBase64(bean.data, aesKey)
        val result = GsonUtils.fromJson(json, LoginRegisterResult::class.java)
        val application = CoreManager.getInstance(requireContext())
        LoginHelper.setLoginUser(requireContext(), application, result.telephone, result)
        PrivacySettingHelper.setPrivacySettings(requireContext(), result.settings)
        UserSp.getInstance(requireContext(), result.userId).setNeedGroup(result.isNeedRecommendation)
        UserCache.setLoginMobile(mobile)
        // setGraph replaces the login graph with app_navigation and resets the back stack, so Back
        // cannot return to registration.
        findNavController().setGraph(R.navigation.app_navigation)
        // Posts event 4097 through ChannelTools after the user has been stored.
        ChannelTools.postChannel(4097)
        showToast("注册成功")
    }


    /**
     * First step of registration: strips whitespace and newlines from the invite code, logging
     * when any were found, and rejects codes longer than 10 characters. On success, the code
     * returned by the server is put into the code field and the countdown starts. On failure, the
     * server message is shown.
     */
    private fun requestSendCode(mobile: String, invite: String) {
        var inviteCode = invite
        if (inviteCode.contains("\n") || inviteCode.contains(" ")) {
            LogUtils.d("包含换行或者空格")
        }
        inviteCode = inviteCode.replace("[\\n\\s]".toRegex(), "")
        if (inviteCode.length > 10){
            showToast("邀请码输入有误，长度不对")
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val result = viewModel.sendCode(mobile, Locale.getDefault().language, mobilePrefix.toString(), 1, inviteCode)
            if (result.success){
                result.data?.let {
                    mBinding.etCode.setText(it.code)
                    startCountdown()
                }
            }
            if (result.failure){
                result.message?.let { showToast(it) }
            }
        }
    }

    /**
     * Holds the running countdown so that a new send cancels the old one, rather than two timers
     * writing to the same button.
     */
    private var mCountdownJob: Job? = null

    private fun startCountdown() {
        // Cancelling the old job runs its onFinish, which re-enables the button. The new job's
        // onStart then disables it again.
        mCountdownJob?.cancel()
        mCountdownJob = null
        if (mCountdownJob == null) {
            mCountdownJob = countDown(
                time = 60,
                scope = viewLifecycleOwner.lifecycleScope,
                onTick = {
                    mBinding.tvCode.text = "${it}s"
                },
                onStart = {
                    mBinding.tvCode.isEnabled = false
                },
                onFinish = {
                    mBinding.tvCode.isEnabled = true
                    mBinding.tvCode.text = toStringValue(R.string.str_send_identify_code)
                }
            )
        }
        mCountdownJob?.start()
    }


    /**
     * Only tv_register is handled: it pops back to the previous screen.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_register -> findNavController().popBackStack()
        }
    }

    /**
     * Emits time, time-1 … 0 with a one-second delay after each value. With time 60 the button
     * shows 60s down to 0s, which is 61 ticks and about 61 seconds. onStart runs before the first
     * value. onCompletion runs after normal completion and also after cancellation, so the button
     * is always restored. launchIn starts collecting right away in the given scope.
     */
    private fun countDown(
        time: Int = 60,
        scope: CoroutineScope,
        onTick: (Int) -> Unit,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null
    ) = flow {
        for (i in time downTo 0) {
            emit(i)
            delay(1000)
        }
    }.flowOn(Dispatchers.Main)
        .onStart { onStart?.invoke() }
        .onCompletion { onFinish?.invoke() }
        .onEach { onTick(it) }
        .launchIn(scope)

    /**
     * Checks fields in a fixed order: mobile format, code present, agreement box ticked, password,
     * confirmation, then that the two match. The first failure shows its toast and returns false.
     * Only the code's presence is checked here; its length is checked later in toVerCode.
     */
    private fun checkInputInfo():Boolean{
        val mobile = mBinding.etMobile.text.toString().trim()
        val verCode = mBinding.etCode.text.toString().trim()
        if (!isMobileNO(mobile)) {
            showToast("请输入正确的手机号码")
            return false
        }
        if (verCode.isEmpty()) {
            showToast("请输入验证码")
            return false
        }
        if (!mBinding.cbCheck.isChecked) {
            showToast("请阅读并同意《用户条款》及《隐私协议》")
            return false
        }
        val password = mBinding.etPassword.text.toString().trim()
        val secondPassword = mBinding.etPassword2.text.toString().trim()
        if (password.isEmpty()) {
            showToast(toStringValue(R.string.str_input_password_pls))
            return false
        }
        if (secondPassword.isEmpty()) {
            showToast(toStringValue(R.string.str_input_confirm_password_pls))
            return false
        }
        if (secondPassword != password) {
            showToast(toStringValue(R.string.str_input_second_password_error))
            return false
        }
        return true
    }



}
