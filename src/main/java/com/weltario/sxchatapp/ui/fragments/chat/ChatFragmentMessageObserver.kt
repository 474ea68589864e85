/*
 * Returns the LiveDataBus channel keyed "messageStatue", typed for MessageSendStatue values; the
 * key must match the posting side's spelling exactly, character for character.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.livedatabus.LiveDataWrapper
import com.weltario.sxchatapp.livedatabus.event.MessageSendStatue

internal object ChatFragmentMessageObserver
    : () -> LiveDataWrapper<MessageSendStatue> {
  override fun invoke() : LiveDataWrapper<MessageSendStatue> {
    return LiveDataBus.getInstance()
      .with("messageStatue")
  }
}
