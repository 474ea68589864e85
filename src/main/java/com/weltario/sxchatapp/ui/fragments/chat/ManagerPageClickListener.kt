/*
 * Opens the group manager page from group settings. It does so only when the click is enabled, the
 * user's own member record is loaded with role 1 or 2, and the room is loaded; otherwise the click
 * does nothing.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.weltario.sxchatapp.utils.clickEnable

internal class ManagerPageClickListener(
    private val clickView: View,
    private val fragment: GroupSettingFragment
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (!clickEnable(clickView)) {
            return
        }
        v as TextView
        val mySelf = fragment.mySelf
        // Only roles 1 and 2 may open the manager page
        if (mySelf == null || (mySelf.role != 1 && mySelf.role != 2)) {
            return
        }
        val room = fragment.mRoom ?: return
        val controller = fragment.findNavController()
        GroupManagerFragment.toManagerPage(controller, room, mySelf.role)
    }
}
