/*
 * Returns the LiveDataBus channel keyed "roomInfoUpdate" with String payloads, typed by this
 * function's return type.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.livedatabus.LiveDataWrapper

internal object ChatFragmentRoomInfoObserver
    : () -> LiveDataWrapper<String> {
  override fun invoke(): LiveDataWrapper<String> {
    return LiveDataBus.getInstance()
      .with("roomInfoUpdate")
  }
}
