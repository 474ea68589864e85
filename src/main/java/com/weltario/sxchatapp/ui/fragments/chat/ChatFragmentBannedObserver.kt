/*
 * Looks up the LiveDataBus channel keyed "chatBanned" and returns it typed for EventBanned values;
 * the singleton bus is fetched on every call.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.livedatabus.LiveDataWrapper
import com.weltario.sxchatapp.livedatabus.event.EventBanned

internal object ChatFragmentBannedObserver
    : () -> LiveDataWrapper<EventBanned> {
  override fun invoke(): LiveDataWrapper<EventBanned> {
    return LiveDataBus.getInstance()
      .with("chatBanned")
  }
}
