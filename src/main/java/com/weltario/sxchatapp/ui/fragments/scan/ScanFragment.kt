package com.weltario.sxchatapp.ui.fragments.scan

import android.Manifest
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.databinding.FragmentScanBinding
import com.weltario.sxchatapp.im.CoreManager
import com.weltario.sxchatapp.ui.fragments.mine.WebLoginFragment
import com.weltario.sxchatapp.utils.requestPermission
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.utils.toStringValue
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * 扫一扫: reads a QR code with the camera. A web/PC login code (type 1, or any code carrying a
 * qrCodeKey) goes on to the web login page, a user's code (see QRCodeFragment) to that user's page,
 * a group's code to the page that joins it.
 */
class ScanFragment : BaseFragment<FragmentScanBinding>() {

    companion object {
        private const val key_type = "type"

        /** type 1: scanning to log in on the web or PC version. */
        fun toScan(controller: NavController, type: Int) {
            val bundle = Bundle()
            bundle.putInt(key_type, type)
            controller.navigate(R.id.action_to_scan, bundle)
        }
    }

    private val mType: Int by lazy { arguments?.getInt(key_type, 0) ?: 0 }

    override fun getViewBinding(): FragmentScanBinding = FragmentScanBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        setStatusBarFull(mBinding.viewStatus, false)
        setToolBarStyle(mBinding.toolbar.root, toStringValue(R.string.str_scan), isWhite = true, bgColor = R.color.transparent)
        mBinding.scanView.setCallback { onScanned(it) }
    }

    override fun onResume() {
        super.onResume()
        requestPermission(listOf(Manifest.permission.CAMERA)) { mBinding.scanView.onResume() }
    }

    override fun onPause() {
        super.onPause()
        mBinding.scanView.onPause()
    }

    private fun onScanned(text: String) {
        val website = CoreManager.getInstance(requireContext()).config.website ?: ""
        // WebLoginFragment puts the website back in front of what it is given.
        val result = text.removePrefix(website)
        val url = (website + result).toHttpUrlOrNull()
        val controller = findNavController()
        when {
            mType == 1 || url?.queryParameter("qrCodeKey") != null -> {
                controller.popBackStack()
                WebLoginFragment.toWebLogin(controller, result)
            }
            url?.queryParameter("action") == "user" -> {
                controller.popBackStack()
                controller.navigate(R.id.action_to_user_info, Bundle().apply { putString("user_id", url.queryParameter("userId")) })
            }
            url?.queryParameter("action") == "group" -> {
                controller.popBackStack()
                controller.navigate(R.id.action_to_invite_join_room, Bundle().apply { putString("roomJid", url.queryParameter("roomJid")) })
            }
            else -> showToast(text)
        }
    }
}
