/*
 * Returns the LiveDataBus channel keyed "roomNotice" with plain String payloads; the key is
 * matched as an exact string.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.livedatabus.LiveDataWrapper

internal object ChatFragmentNoticeObserver
    : () -> LiveDataWrapper<String> {
  override fun invoke(): LiveDataWrapper<String> {
    return LiveDataBus.getInstance()
      .with("roomNotice")
  }
}
