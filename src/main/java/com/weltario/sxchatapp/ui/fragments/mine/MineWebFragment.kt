/*
 * Shows the app name and the web chat address read from CoreManager's config. Its copy icon puts
 * that address on the clipboard, and its button opens the scanner.
 */
package com.weltario.sxchatapp.ui.fragments.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.navigation.fragment.findNavController
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.databinding.FragmentMineWebBinding
import com.weltario.sxchatapp.im.CoreManager
import com.weltario.sxchatapp.ui.fragments.scan.ScanFragment
import com.weltario.sxchatapp.utils.showToast
import com.weltario.sxchatapp.utils.toStringValue

class MineWebFragment : BaseFragment<FragmentMineWebBinding>() {
    override fun getViewBinding(): FragmentMineWebBinding = FragmentMineWebBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        // Lets the page draw under the status bar, with viewStatus taking its height, and the
        // toolbar is given a transparent background.
        setStatusBarFull(mBinding.viewStatus)
        setToolBarStyle(mBinding.toolbar.root, toStringValue(R.string.str_mine_web), false, bgColor = R.color.transparent)
        mBinding.tvAppName.text = toStringValue(R.string.app_name)
        // Read once when the view is built, so a config change after that is not shown until the
        // view is recreated.
        mBinding.tvWebUrl.text = CoreManager.getInstance(requireContext()).config.webChatUrl
    }

    override fun initListener() {
        super.initListener()
        // Copies the text as displayed rather than reading the config again; if the clipboard
        // service is null, nothing is copied but the success toast still shows.
        mBinding.ivCopy.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            clipboard?.setPrimaryClip(ClipData.newPlainText(null, mBinding.tvWebUrl.text.toString()))
            showToast(toStringValue(R.string.str_pop_copy) + toStringValue(R.string.str_success))
        }
        mBinding.btnScan.setOnClickListener {
            // Hands navigation to ScanFragment.toScan with 1 as its second argument.
            ScanFragment.toScan(findNavController(), 1)
        }

    }


}
