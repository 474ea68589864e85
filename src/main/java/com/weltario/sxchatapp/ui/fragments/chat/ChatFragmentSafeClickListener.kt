/*
 * Handles a click by opening the chat settings page for a one-to-one chat or the group settings
 * page for a group, passing the fragment's chat id and user id along with its nav controller.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import android.view.View
import android.widget.ImageView

import androidx.navigation.fragment.findNavController

import com.weltario.sxchatapp.utils.clickEnable

class ChatFragmentSafeClickListener(
  private val thisSafeClick : View,
  private val fragment : ChatFragment) : View.OnClickListener {
  override fun onClick(view : View) {
    // Nothing happens unless clickEnable approves thisSafeClick, which may be a different view
    // from the one clicked.
    if (clickEnable(thisSafeClick)) {
      // The cast throws ClassCastException if the clicked view is not an ImageView.
      val imageView = view as ImageView
      if (!fragment.isGroup) {
        ChatSettingFragment.toChatPage(
          fragment.findNavController(),
          fragment.mChatId, fragment.mUserId)
      } else {
        GroupSettingFragment.toGroupSettingPage(
          fragment.findNavController(),
          fragment.mChatId, fragment.mUserId)
      }
    }
  }
}
