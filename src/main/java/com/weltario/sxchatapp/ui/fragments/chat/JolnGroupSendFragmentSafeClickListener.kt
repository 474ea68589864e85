/*
 * Opens the settings page for the fragment's chat when the guarded view is tapped, choosing chat
 * settings or group settings by the fragment's isGroup flag. The fragment's fields are read only
 * at click time, so the page gets whatever ids and nav controller the fragment holds at that
 * moment.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import android.view.View
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import com.weltario.sxchatapp.utils.clickEnable

/**
 * thisSafeClick is only used to gate the tap through clickEnable(); the fragment supplies isGroup,
 * the two ids and the NavController.
 */
class JolnGroupSendFragmentSafeClickListener(
    private val thisSafeClick: View,
    private val fragment: JolnGroupSendFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The page opens only when clickEnable() on the guarded view allows it, which throttles
        // repeated taps.
        if (thisSafeClick.clickEnable()) {
            val imView = view as ImageView
            // A one-to-one chat opens the chat settings page, and a group opens the group settings
            // page; both receive the same chat and user ids.
            if (!fragment.isGroup) {
                ChatSettingFragment.toChatPage(
                    fragment.findNavController(),
                    fragment.mChatId, // 目标id
                    fragment.mUserId
                )
            } else {
                GroupSettingFragment.toGroupSettingPage(
                    fragment.findNavController(),
                    fragment.mChatId,
                    fragment.mUserId
                )
            }
        }
    }
}
