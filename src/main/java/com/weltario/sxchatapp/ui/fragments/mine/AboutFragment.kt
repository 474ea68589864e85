/*
 * Shows the installed version name and routes each row of the about page. Web rows open the web
 * page fragment with a URL built from the IM config's h5Url followed by a route path. Other rows
 * navigate to the anti-fraud and feedback pages. checkVersion asks the shared ChatViewModel for
 * version data and hands it to UpdateManger. Only when UpdateManger reports an update is an
 * AppUpgradeDialog shown, and that dialog receives the activity-result launcher held as a field.
 */
package com.weltario.sxchatapp.ui.fragments.mine

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.databinding.FragmentAboutBinding
import com.weltario.sxchatapp.dialog.AppUpgradeDialog
import com.weltario.sxchatapp.im.CoreManager
import com.weltario.sxchatapp.net.NetRoute
import com.weltario.sxchatapp.utils.DeviceInfoUtil
import com.weltario.sxchatapp.utils.UpdateManger
import com.weltario.sxchatapp.utils.safeClick
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.utils.toStringValue
import com.weltario.sxchatapp.viewmodel.ChatViewModel
import kotlinx.coroutines.launch

/**
 * 关于我们: the app's name and version, the update check, the agreement and privacy pages, the
 * anti-fraud tips, the feedback page and the help page (联系客服).
 */
class AboutFragment : BaseFragment<FragmentAboutBinding>() {

    /**
     * activityViewModels() shares this instance with the activity and its other fragments.
     */
    private val chatViewModel: ChatViewModel by activityViewModels()

    // registered while the fragment is built, before it starts
    private val startActivityLauncher = StartActivityLauncher(this)

    override fun getViewBinding() = FragmentAboutBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        mBinding.viewStatus.setStatusBarFull()
        mBinding.toolbar.root.setToolBarStyle(title = R.string.str_mine_about.toStringValue(), bgColor = R.color.transparent)
        // The text is the version name with a "V" in front, so a version name of 2.1.0 shows as
        // "V2.1.0".
        mBinding.tvVersionName.text = "V${DeviceInfoUtil.getVersionName(requireContext())}"
    }

    override fun initListener() {
        super.initListener()
        with(mBinding) {
            stUpgrade.safeClick { checkVersion() }
            stUserAgreement.safeClick { openWeb(NetRoute.user_note_url, R.string.str_app_notice.toStringValue()) }
            stPrivacySetting.safeClick { openWeb(NetRoute.user_privacy_url, R.string.str_app_privacy.toStringValue()) }
            stAnti.safeClick { findNavController().navigate(R.id.action_to_anti) }
            stConnectUs.safeClick { findNavController().navigate(R.id.action_to_feedback_fragment) }
            // the row's own text (str_connect_customer, which the given R class does not hold)
            stConnectCus.safeClick { openWeb(NetRoute.user_help_url, "联系客服") }
        }
    }

    private fun openWeb(page: String, title: String) {
        // The route path is appended to h5Url with nothing between them. The web page fragment
        // reads url, title and isShowRightTip from this bundle.
        findNavController().navigate(R.id.action_web_page, bundleOf(
            "url" to "${CoreManager.getInstance(requireContext()).getConfig().h5Url}$page",
            "title" to title,
            "isShowRightTip" to false,
        ))
    }

    /** Shows the upgrade prompt when the server has a newer version, or says this one is the latest. */
    private fun checkVersion() {
        // The request runs in the view's lifecycle scope, so leaving the page cancels it and no
        // toast or dialog appears afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            val resource = chatViewModel.getVersion("0")
            // On failure only the server's message is toasted. With no message, nothing is shown.
            if (resource.failure) {
                resource.message?.let { showToast(it) }
                return@launch
            }
            // A result that is not a failure but carries no data ends silently, with neither the
            // dialog nor the latest-version toast.
            val data = resource.data ?: return@launch
            // UpdateManger decides from the address, version number, description and force flag. A
            // null address reaches the dialog as an empty string, and isForceUpdate equal to 1
            // marks the upgrade as forced.
            if (UpdateManger.checkUpdate(requireActivity(), data.address, data.versionNo, data.desc, data.isForceUpdate, data, "")) {
                AppUpgradeDialog(requireActivity()).showDialog(data, data.address ?: "", startActivityLauncher, data.isForceUpdate == 1)
            } else {
                showToast("当前已是最新版本")
            }
        }
    }
}
