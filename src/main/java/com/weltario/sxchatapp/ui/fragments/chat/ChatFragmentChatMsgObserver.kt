/*
 * Returns the LiveDataBus channel keyed "chatMsgRateUpdate", typed for ChatMsgRateUpdate values;
 * the generic type is fixed only by this return type, not by the key.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.livedatabus.LiveDataWrapper
import com.weltario.sxchatapp.livedatabus.event.ChatMsgRateUpdate

internal object ChatFragmentChatMsgObserver
    : () -> LiveDataWrapper<ChatMsgRateUpdate> {
  override fun invoke(): LiveDataWrapper<ChatMsgRateUpdate> {
    return LiveDataBus.getInstance()
      .with("chatMsgRateUpdate")
  }
}
