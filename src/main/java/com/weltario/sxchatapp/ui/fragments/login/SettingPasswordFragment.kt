/*
 * Lets a user pick and confirm a password after SMS verification, then registers the phone-number
 * account and logs the user straight in. toPage packs the mobile number, prefix, SMS code, invite
 * code and register flag into a Bundle, and operateParams reads them back under the same keys. A
 * click on the login button runs isCheckNoError and then toRegister. toRegister builds the request
 * map and awaits the activity-scoped CommonViewModel.register inside lifecycleScope. A successful
 * reply with a non-empty encrypted payload goes to finishRegister, which decrypts it, stores the
 * session and swaps the navigation graph.
 */
package com.weltario.sxchatapp.ui.fragments.login

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.bean.EncryptedData
import com.weltario.sxchatapp.bean.LoginRegisterResult
import com.weltario.sxchatapp.bean.PrivacySetting
import com.weltario.sxchatapp.cache.UserCache
import com.weltario.sxchatapp.databinding.FragmentSettingPasswordBinding
import com.weltario.sxchatapp.event.ChannelTools
import com.weltario.sxchatapp.helper.LoginHelper
import com.weltario.sxchatapp.helper.PrivacySettingHelper
import com.weltario.sxchatapp.im.CoreManager
import com.weltario.sxchatapp.sp.UserSp
import com.weltario.sxchatapp.ui.getSoftInputHeight
import com.weltario.sxchatapp.ui.hasSoftInput
import com.weltario.sxchatapp.ui.setWindowSoftInput
import com.weltario.sxchatapp.utils.DeviceInfoUtil
import com.weltario.sxchatapp.utils.getJolnChannelCode
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.utils.toStringValue
import com.weltario.sxchatapp.utils.secure.AES
import com.weltario.sxchatapp.utils.secure.LoginPassword
import com.weltario.sxchatapp.utils.secure.MD5
import com.weltario.sxchatapp.viewmodel.CommonViewModel
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * The fragment is its own click listener, so onClick must dispatch on the view id.
 */
class SettingPasswordFragment : BaseFragment<FragmentSettingPasswordBinding>(),View.OnClickListener {
    private var isShowInvite = false
    /**
     * Scoped to the host activity, so the same CommonViewModel instance is shared with other
     * fragments of that activity.
     */
    private val viewModel by activityViewModels<CommonViewModel>()
    var isRegister= false
    private var mMobile= ""
    private var mSmsCode= ""
    private var mobilePrefix=""
    /**
     * An empty invite code means no registerCode entry is sent.
     */
    var mInviteCode=""
    companion object {
        fun toPage(
            controller: NavController,
            mobile: String,
            mobilePrefix: String,
            smsCode: String,
            inviteCode: String,
            isRegister:Boolean=true
        ) {
            // These keys must match the ones read in operateParams, or the values silently fall
            // back to their defaults.
            val bundle = Bundle().apply {
                putString("mobile", mobile)
                putString("mobilePrefix", mobilePrefix)
                putString("smsCode", smsCode)
                putString("inviteCode", inviteCode)
                putBoolean("isRegister", isRegister)
            }
            // Navigation resolves this action id from the controller's current destination, so the
            // call must come from a destination that defines the action.
            controller.navigate(
                R.id.action_registerFragment_to_settingPasswordFragment, bundle
            )
        }
    }
    override fun getViewBinding(): FragmentSettingPasswordBinding {
        return FragmentSettingPasswordBinding.inflate(layoutInflater)
    }

    override fun operateParams() {
        super.operateParams()
        arguments?.let {
            mMobile = it.getString("mobile", "")
            mSmsCode = it.getString("smsCode", "")
            mobilePrefix = it.getString("mobilePrefix", "")
            mInviteCode = it.getString("inviteCode", "")
            // If the flag is absent it defaults to true, the same default that toPage uses.
            isRegister = it.getBoolean("isRegister", true)
        }
    }
    override fun initView() {
        setStatusBarFull(mBinding.viewStatus, false, true)
        setToolBarStyle(mBinding.toolbar.toolbar, isShowBack = false, backgroundColor = R.color.transparent)
        mBinding.btnLogin.setOnClickListener(this)
        // Set to true only when the server config value registerInviteCode equals 1.
        isShowInvite = CoreManager.getInstance(requireContext()).config.registerInviteCode==1
        setWindowSoftInput(float = mBinding.llPassword){
            lifecycleScope.launch {
                // The isAdded check stops requireActivity from throwing when the coroutine runs
                // after the fragment has detached.
                if (isAdded && hasSoftInput(requireActivity())) {
                    LogUtils.eTag("键盘高度", getSoftInputHeight().toString())
                    // Only a positive height is saved under keyboard_height, so a closed keyboard
                    // never overwrites a measured value.
                    if (getSoftInputHeight() > 0) {
                        SPUtils.getInstance().put("keyboard_height", getSoftInputHeight())
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.btn_login->{
                // Registration starts only after both fields pass validation.
                if (isCheckNoError()){
                    toRegister()
                }
            }
        }
    }

    private fun toRegister() {
        val oldPassword = mBinding.etPassword.text.toString().trim()
        val newPassword = mBinding.etPasswordAgain.text.toString().trim()
        val paramsMap = HashMap<String, String>()
        paramsMap["userType"] = "0"
        paramsMap["telephone"] = mMobile
        paramsMap["smsCode"] = mSmsCode
        // Only the MD5 encoding from LoginPassword goes into the request. By this point both
        // fields are equal after trimming, so using newPassword is equivalent to using the first
        // field.
        paramsMap["password"] =  LoginPassword.encodeMd5(newPassword)
        if (mInviteCode.isNotEmpty()){
            paramsMap["registerCode"] = mInviteCode
        }
        paramsMap["areaCode"] = mobilePrefix
        paramsMap["nickname"] = ""
        paramsMap["sex"] = "1"
        paramsMap["birthday"] =""
        paramsMap["xmppVersion"] = "1"
        paramsMap["countryId"] = ""
        paramsMap["provinceId"] = ""
        paramsMap["cityId"] = ""
        paramsMap["areaId"] = ""

        // The value 1 marks this as a phone-number registration.
        paramsMap["isSmsRegister"] = "1"//1手机号码注册标识

        paramsMap["apiVersion"] = DeviceInfoUtil.getVersionCode(requireContext()).toString()
        paramsMap["model"] = DeviceInfoUtil.getModel()
        paramsMap["osVersion"] = DeviceInfoUtil.getOsVersion()
        paramsMap["serial"] = DeviceInfoUtil.getDeviceId(requireContext())
        paramsMap["versionNo"] = DeviceInfoUtil.getVersionName(BaseApplication.context)
        // If no channel code is found, the literal "off" is sent.
        paramsMap["channel"] = getJolnChannelCode() ?: "off"

        lifecycleScope.launch {
            // Success and failure are checked independently. A success with null data or an empty
            // payload shows nothing and leaves the user on this screen.
            viewModel.register(paramsMap).also {res->
                if (res.success) {
                    res.data?.let {
                        if (it.data?.isNotEmpty() == true) {
                            // uploadLoginKey runs before the session is stored in finishRegister.
                            uploadLoginKey()
                            finishRegister(it)
                        }
                    }
                }
                if (res.failure) {
                    res.message?.let { it1 -> showToast(it1) }
                }
            }
        }

    }

    private fun uploadLoginKey() {

    }

    /**
     * The rules are checked in order and only the first failure is shown. For example, "abc" and
     * "abc " both trim to "abc" and pass, while "abc" and "abd" fail only the match rule.
     */
    private fun isCheckNoError(): Boolean {
        val oldPassword = mBinding.etPassword.text.toString().trim()
        val newPassword = mBinding.etPasswordAgain.text.toString().trim()
        if (oldPassword.isEmpty()){
            showToast(toStringValue(R.string.str_input_password_pls))
            return false
        }
        if (newPassword.isEmpty()){
            showToast(toStringValue(R.string.str_input_confirm_password_pls))
            return false
        }
        if (newPassword != oldPassword){
            showToast(toStringValue(R.string.str_input_second_password_error))
            return false
        }
        return true
    }
    private fun finishRegister(res: EncryptedData) {
        // The AES key is the MD5 of a fixed string, and the payload is Base64 AES ciphertext that
        // decrypts to LoginRegisterResult JSON.
        val key = MD5.encrypt("YOUR_API_KEY")
        val json = AES.decryptStringFromBase64(res.data, key)
        val result = GsonUtils.fromJson(json, LoginRegisterResult::class.java)

        LoginHelper.setLoginUser(requireContext(), CoreManager.getInstance(requireContext()), result.telephone, result)
        // This is a hard cast, so a settings value that is not a PrivacySetting throws a
        // ClassCastException here.
        PrivacySettingHelper.setPrivacySettings(requireContext(), result.settings as PrivacySetting)
        UserSp.getInstance(requireContext(), result.userId).setNeedGroup(result.isNeedRecommendation)
        UserCache.setLoginMobile(mMobile)
        // Setting a new graph discards the current back stack, so Back cannot return to the
        // registration screens.
        findNavController().setGraph(R.navigation.app_navigation)
        // Posts event code 4097 through ChannelTools after the session is stored.
        ChannelTools.postChannel(4097)
        showToast("注册成功")

    }

}
