package com.weltario.sxchatapp.ui.fragments.mine

import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.databinding.FragmentAntiBinding
import com.weltario.sxchatapp.utils.toStringValue

/**
 * Static screen showing the R.string.str_anti_content text under a transparent back-button toolbar
 * titled R.string.str_anti, with the layout drawn under the status bar.
 */
class AntiFragment : BaseFragment<FragmentAntiBinding>() {

    override fun getViewBinding() = FragmentAntiBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        mBinding.viewStatus.setStatusBarFull()

        mBinding.toolbar.root.setToolBarStyle(
            title = toStringValue(R.string.str_anti),
            isBack = true,
            bgColor = R.color.transparent
        )
    }

}
