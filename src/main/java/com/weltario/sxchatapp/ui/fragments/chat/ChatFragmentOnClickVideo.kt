/*
 * A no-argument callback with an empty body; invoking it has no effect.
 */
package com.weltario.sxchatapp.ui.fragments.chat

internal object ChatFragmentOnClickVideo
    : () -> Unit {
  override fun invoke(){

  }
}
