/*
 * Shows the fragment's more-options popup once the user's own member record is loaded, and fills
 * it with that record and room details.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import android.view.View
import android.widget.LinearLayout
import com.weltario.sxchatapp.utils.clickEnable

/**
 * 更多
 */
internal class MoreMenuClickListener(
    private val clickView: View,
    private val fragment: GroupSettingFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!clickEnable(clickView)) {
            return
        }
        v as LinearLayout
        val mySelf = fragment.mySelf ?: return
        fragment.morePopUp.showPopupWindow()
        // A missing room gives 0 users and an empty name.
        fragment.morePopUp.bindData(mySelf, fragment.mRoom?.userSize ?: 0, fragment.mRoom?.name ?: "")
    }
}
