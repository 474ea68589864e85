/*
 * Runs a password-reset screen. The user picks a dialing prefix, asks CommonViewModel to send a
 * verification code, then submits the phone number, the code and the new password entered twice. A
 * successful send puts the returned code into the code field and starts a countdown that disables
 * the send button. Submitting runs the local checks in checkInputInfo before updatePassword calls
 * the view model and pops back on success. mobilePrefix is read by both requests, and every
 * coroutine runs in viewLifecycleOwner's scope, so it is cancelled when the view is destroyed.
 */
package com.weltario.sxchatapp.ui.fragments.login

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.databinding.FragmentForgetPasswordBinding
import com.weltario.sxchatapp.ui.setWindowSoftInput
import com.weltario.sxchatapp.ui.showSoftInput
import com.weltario.sxchatapp.utils.DeviceInfoUtil
import com.weltario.sxchatapp.utils.isMobileNO
import com.weltario.sxchatapp.utils.safeClick
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.utils.toStringValue
import com.weltario.sxchatapp.viewmodel.CommonViewModel
import com.weltario.sxchatapp.widget.popup.SelectPrefixPopUp
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ForgetPasswordFragment : BaseFragment<FragmentForgetPasswordBinding>() {
    /**
     * activityViewModels scopes this instance to the host activity, so other fragments of that
     * activity get the same CommonViewModel.
     */
    private val viewModel: CommonViewModel by activityViewModels()
    override fun getViewBinding(): FragmentForgetPasswordBinding {
        return FragmentForgetPasswordBinding.inflate(layoutInflater)
    }

    /**
     * Dialing prefix, sent as a string with both requests. It starts at 86 and is replaced by the
     * value chosen in the prefix popup.
     */
    private var mobilePrefix = 86
    /**
     * Keeps the running countdown so that a new send can cancel the old one first.
     */
    private var mCountdownJob: Job? = null
    override fun initView() {
        super.initView()
        setStatusBarFull(mBinding.viewStatus)
        setToolBarStyle(
            mBinding.toolbar.root,
            "找回密码",
            bgColor = com.weltario.sxchatapp.R.color.transparent
        )
        setWindowSoftInput(mBinding.llConfirmPassword, mBinding.root)
    }

    override fun initListener() {
        super.initListener()
        mBinding.tvCode.safeClick {
            val mobile = mBinding.etMobile.text.toString().trim()
            // An invalid number shows a toast and returns before the view model is called.
            if (!mobile.isMobileNO()) {
                getString(R.string.tip_phone).showToast()
                return@safeClick
            }
            requestSendCode(mobile)
        }
        mBinding.btnLogin.safeClick {
            if (checkInputInfo()) {
                updatePassword()
            }
        }
        mBinding.llPrefix.setOnClickListener {
            val selectPrefixPopUp = SelectPrefixPopUp(requireContext(), viewLifecycleOwner)
            selectPrefixPopUp.showPopupWindow()
            // The callback updates mobilePrefix, so later sendCode and forgetPassword calls use
            // the new prefix, and tvPrefix shows it as, for example, "+86".
            selectPrefixPopUp.bindData { code ->
                mobilePrefix = code
                mBinding.tvPrefix.text = "+$mobilePrefix"
            }
        }
    }
    private fun requestSendCode(mobile: String, invitationCode: String = "") {
        viewLifecycleOwner.lifecycleScope.launch {
            val result = viewModel.sendCode(
                mobile,
                Locale.getDefault().language,
                mobilePrefix.toString(),
                0,
                invitationCode
            )
            // success and failure are checked separately. The code is filled in and the countdown
            // started only when a success carries non-null data.
            if (result.success) {
                result.data?.let {
                    mBinding.etCode.setText(it.code)
                    startCountdown()
                }
            }
            if (result.failure) {
                result.message?.let { it.showToast() }
            }
        }
    }

    private fun startCountdown() {
        // Cancelling and clearing first means the null check below always passes, so every send
        // builds a fresh countdown.
        mCountdownJob?.cancel()
        mCountdownJob = null
        if (mCountdownJob == null) {
            mCountdownJob = countDown(
                60,
                viewLifecycleOwner.lifecycleScope,
                {
                    mBinding.tvCode.text = "$it" + "s"
                },
                {
                    mBinding.tvCode.isEnabled = false
                },
                {
                    mBinding.tvCode.isEnabled = true
                    mBinding.tvCode.text = com.weltario.sxchatapp.R.string.str_send_identify_code.toStringValue()
                },
            )
        }
        mCountdownJob?.start()
    }

    // Emits time, time - 1, ..., 0 with one second between values
    private fun countDown(
        time: Int = 60,
        scope: CoroutineScope,
        onTick: ((Int) -> Unit)?,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null
    ): Job {
        // With time 60, this emits 61 values (60 down to 0), and each emission is followed by a
        // one-second delay. onStart runs before the first value, and onEach shows each tick, such
        // as "59s". onCompletion runs about 61 seconds later, and it also runs when the job is
        // cancelled. A restart therefore re-enables the button for a moment before the new onStart
        // disables it again.
        return flow {
            for (i in time downTo 0) {
                emit(i)
                delay(1000)
            }
        }.flowOn(Dispatchers.Main)
            .onStart { onStart?.invoke() }
            .onCompletion { onFinish?.invoke() }
            .onEach { onTick?.invoke(it) }
            .launchIn(scope)
    }

    /**
     * Checks run in this order: password, confirmation, match, phone, code. The first failure
     * shows a toast and returns false. Both passwords are trimmed before the comparison, so "abc "
     * and "abc" count as equal.
     */
    fun checkInputInfo(): Boolean {
        val phone = mBinding.etMobile.text.toString().trim()
        val code = mBinding.etCode.text.toString().trim()
        val password = mBinding.etPassword.text.toString().trim()
        val rePassword = mBinding.etPasswordAgain.text.toString().trim()

        if (password.isEmpty()) {
            com.weltario.sxchatapp.R.string.str_input_password_pls.toStringValue().showToast()
            return false
        }
        if (rePassword.isEmpty()) {
            com.weltario.sxchatapp.R.string.str_input_confirm_password_pls.toStringValue()
                .showToast()
            return false
        }
        if (rePassword != password) {
            com.weltario.sxchatapp.R.string.str_input_second_password_error.toStringValue()
                .showToast()
            return false
        }

        if (!phone.isMobileNO()) {
            "请输入正确的手机号码".showToast()
            return false
        }
        if (code.isEmpty()) {
            "请输入验证码".showToast()
            return false
        }
        return true
    }

    fun updatePassword() {
        // The fields are read before the launch, so edits made while the request runs do not
        // change what is sent.
        val phone = mBinding.etMobile.text.toString().trim()
        val code = mBinding.etCode.text.toString().trim()
        val password = mBinding.etPassword.text.toString().trim()
        viewLifecycleOwner.lifecycleScope.launch {
            val result = viewModel.forgetPassword(
                password,
                mobilePrefix.toString(),
                code,
                phone,
                DeviceInfoUtil.getDeviceId(requireContext()),
            )

            // A result that is neither success nor failure shows no toast and does not navigate.
            // On success the fragment leaves by popping the back stack.
            if (result.success || result.failure) {
                if (result.failure) {
                    result.message?.let { it.showToast() }
                } else {
                    "操作成功".showToast()
                    findNavController().popBackStack()
                }

            }

        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the keyboard is requested again each time the screen comes back
        // to the foreground.
        mBinding.etMobile.showSoftInput()
    }
}
