/*
 * Shows the note hub screen. initView sets a full night-mode status bar and a transparent toolbar
 * with its title hidden and a text button on the right. initListener links two areas of the screen
 * to navigation actions: one opens note creation and the other opens the user's own notes.
 */
package com.weltario.sxchatapp.ui.fragments.note

import androidx.navigation.fragment.findNavController
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseFragment
import com.weltario.sxchatapp.databinding.FragmentNoteCenterBinding
import com.weltario.sxchatapp.utils.safeClick

class NoteCenterFragment : BaseFragment<FragmentNoteCenterBinding>() {

    override fun getViewBinding()=FragmentNoteCenterBinding.inflate(layoutInflater)

    override fun initView() {
        setTitle()
    }

    private fun setTitle(){
        // isNightMode = true styles the status bar area for this screen's dark layout, separately
        // from the toolbar styling below.
        setStatusBarFull(mBinding.viewStatus, isNightMode = true)
        setToolBarStyle(
            mBinding.toolbar.toolbar,
            isShowTitle = false,
            rightString = "设置",
            isShowRight = true,
            bgColor = R.color.transparent
        )
    }

    override fun initListener() {

        // The right toolbar button has no action yet
        mBinding.toolbar.tvRight.safeClick {

        }

        mBinding.tvCreateNote.safeClick {
            // The fragment's NavController resolves this action, so the fragment must be hosted in
            // a navigation graph that defines it.
            findNavController().navigate(R.id.action_to_create_note)
        }

        mBinding.clNoteInfo.safeClick {
            findNavController().navigate(R.id.action_to_my_note)
        }

    }
}
