/*
 * Click handler that opens the settings page for the chat fragment's conversation once
 * clickEnable(boundView) allows the click. For a group with a non-empty roomErrorMsg it shows that
 * message as a toast and navigates nowhere; otherwise it routes to the single-chat or group
 * settings page with the friend's id and mUserId.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import android.view.View
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import com.weltario.sxchatapp.utils.clickEnable
import com.weltario.sxchatapp.utils.showToast

class SafeClickListener(
    private val boundView: View,
    private val fragment: JolnChatFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The gate is checked on the bound view given at construction, not on the view passed to
        // onClick.
        if (clickEnable(boundView)) {
            // The clicked view must be an ImageView; any other view throws ClassCastException
            // here.
            view as ImageView
            if (fragment.isGroup && fragment.roomErrorMsg.isNotEmpty()) {
                showToast(fragment.roomErrorMsg)
                return
            }
            if (!fragment.isGroup) {
                ChatSettingFragment.toChatPage(
                    fragment.findNavController(),
                    fragment.mChatFriend?.userId.orEmpty(),
                    fragment.mUserId,
                )
            } else {
                GroupSettingFragment.toGroupSettingPage(
                    fragment.findNavController(),
                    fragment.mChatFriend?.userId.orEmpty(),
                    fragment.mUserId,
                )
            }
        }
    }
}
