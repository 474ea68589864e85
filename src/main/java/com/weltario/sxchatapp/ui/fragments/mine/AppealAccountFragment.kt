/*
 * Collects an appeal description, email and phone number and submits them through CommonViewModel.
 * The submit button checks the three fields in that order and stops with a toast at the first
 * empty one. Only then does appeal() send the texts in a coroutine. The result's message is
 * toasted on success or failure, and only a success pops the back stack.
 */
package com.weltario.sxchatapp.ui.fragments.mine

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.databinding.FragmentAppealAccountBinding
import com.weltario.sxchatapp.utils.safeClick
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.viewmodel.CommonViewModel
import kotlinx.coroutines.launch

class AppealAccountFragment : BaseFragment<FragmentAppealAccountBinding>() {

    private val viewModel by viewModels<CommonViewModel>()

    override fun getViewBinding() = FragmentAppealAccountBinding.inflate(layoutInflater)

    override fun initView() {
        mBinding.viewStatus.setStatusBarFull(isFitSystem = true)

        mBinding.toolbar.toolbar.setToolBarStyle(title = "账号申诉", bgColor = R.color.transparent)
    }

    override fun initListener() {
        mBinding.sbAuth.safeClick {
            // isNullOrEmpty lets whitespace-only input through, so a blank entry still counts as
            // filled in.
            if (mBinding.setContent.text.isNullOrEmpty()) {
                showToast("亲输入相关描述")
                return@safeClick
            }
            if (mBinding.setEmail.text.isNullOrEmpty()) {
                showToast("请输入邮箱")
                return@safeClick
            }

            if (mBinding.setPhone.text.isNullOrEmpty()) {
                showToast("请输入手机号")
                return@safeClick
            }
            appeal()
        }
    }

    fun appeal() {
        // The request runs in the fragment's lifecycleScope, so it is cancelled if the fragment is
        // destroyed before accountAppeal returns.
        lifecycleScope.launch {
            val resource = viewModel.accountAppeal(
                content = mBinding.setContent.text.toString(),
                email = mBinding.setEmail.text.toString(),
                phone = mBinding.setPhone.text.toString()
            )
            // A resource that is neither success nor failure shows no toast and leaves the screen
            // open.
            if (resource.success || resource.failure) {
                resource.message?.let { showToast(it) }
            }
            if (resource.success) {
                findNavController().popBackStack()
            }
        }
    }
}
