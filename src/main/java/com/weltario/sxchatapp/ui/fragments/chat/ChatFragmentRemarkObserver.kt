/*
 * Returns the LiveDataBus channel keyed "remark", typed to deliver EventUser values to anyone
 * observing that key.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.livedatabus.LiveDataWrapper
import com.weltario.sxchatapp.livedatabus.event.EventUser

internal object ChatFragmentRemarkObserver
    : () -> LiveDataWrapper<EventUser> {
  override fun invoke(): LiveDataWrapper<EventUser> {
    return LiveDataBus.getInstance()
      .with("remark")
  }
}
