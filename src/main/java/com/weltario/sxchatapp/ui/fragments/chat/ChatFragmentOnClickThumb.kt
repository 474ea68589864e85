/*
 * A no-argument callback whose invoke body is empty, so calling it does nothing.
 */
package com.weltario.sxchatapp.ui.fragments.chat

internal object ChatFragmentOnClickThumb
    : () -> Unit {
  override fun invoke(){

  }
}
