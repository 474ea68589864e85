/*
 * Collects a real name and an ID card number, trims both and sends them through the
 * activity-shared CommonViewModel. The name is checked before the ID, so only the first empty
 * field is reported. A successful reply shows a toast and leaves the page. A failed reply shows
 * the server's message and keeps the page open so the user can edit and retry.
 */
package com.weltario.sxchatapp.ui.fragments.mine

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.databinding.FragmentAuthenticationBinding
import com.weltario.sxchatapp.utils.safeClick
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.utils.toStringValue
import com.weltario.sxchatapp.viewmodel.CommonViewModel
import kotlinx.coroutines.launch

/**
 * 实名认证: the real name and ID card number go to the server; an empty field is refused here.
 */
class AuthenticationFragment : BaseFragment<FragmentAuthenticationBinding>() {

    private val viewModel: CommonViewModel by activityViewModels()

    override fun getViewBinding() = FragmentAuthenticationBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        mBinding.viewStatus.setStatusBarFull()
        mBinding.toolbar.root.setToolBarStyle(title = R.string.str_mine_authentication.toStringValue(), bgColor = R.color.transparent)
    }

    override fun initListener() {
        super.initListener()
        mBinding.sbAuth.safeClick {
            val name = mBinding.setName.text.toString().trim()
            val idCard = mBinding.setId.text.toString().trim()
            when {
                // the fields' hints say what is missing
                name.isEmpty() -> showToast(mBinding.setName.hint.toString())
                idCard.isEmpty() -> showToast(mBinding.setId.hint.toString())
                else -> viewLifecycleOwner.lifecycleScope.launch {
                    // The request runs in the view's lifecycle scope, so leaving the page cancels
                    // it. A result that is neither success nor failure shows nothing and leaves
                    // the user on the page.
                    val resource = viewModel.authentication(name, idCard)
                    if (resource.success) {
                        // The two strings are joined with no separator, so the toast reads as the
                        // page title directly followed by the success word.
                        showToast(R.string.str_mine_authentication.toStringValue() + R.string.str_success.toStringValue())
                        findNavController().navigateUp()
                    } else if (resource.failure) {
                        resource.message?.let { showToast(it) }
                    }
                }
            }
        }
    }
}
