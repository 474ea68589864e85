/*
 * Saves the soft keyboard height to shared preferences whenever the keyboard opens; closing it
 * does nothing.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.blankj.utilcode.util.SPUtils
import com.weltario.sxchatapp.widget.keyboard.KeyboardHelper

class ChatFragmentKeyboardListener internal constructor()
  : KeyboardHelper.OnKeyboardStateListener {
  override fun onOpened(keyboardHeight : Int) {
    // Each opening overwrites the stored value, so only the latest height is kept.
    SPUtils.getInstance().put("keyboard_height", keyboardHeight)
  }

  override fun onClosed() {
  }
}
