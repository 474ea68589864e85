/*
 * Toggles do-not-disturb by asking the fragment to update the setting with a flag taken from the
 * current notification state.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import android.view.View
import android.widget.LinearLayout
import com.weltario.sxchatapp.utils.clickEnable

/**
 * 消息免打扰
 */
internal class TopOrNotificationClickListener(
    private val clickView: View,
    private val fragment: GroupSettingFragment
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (!clickEnable(clickView)) {
            return
        }
        v as LinearLayout //消息免打扰被点击
        // If isOpenNotification is true the first argument is 1, otherwise 0; the second argument
        // is always 0.
        fragment.updateTopOrNotification(
            if (fragment.isOpenNotification) {
                1
            } else {
                0
            },
            0
        )
    }
}
