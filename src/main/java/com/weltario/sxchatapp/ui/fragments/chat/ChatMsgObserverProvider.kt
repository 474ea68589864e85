/*
 * Returns the LiveDataBus channel keyed "chatMsgRateUpdate", carrying ChatMsgRateUpdate events,
 * fetched from LiveDataBus.instance on every invoke.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.livedatabus.LiveDataWrapper
import com.weltario.sxchatapp.livedatabus.event.ChatMsgRateUpdate

/** 消息回执 */
private object ChatMsgObserverProvider : () -> LiveDataWrapper<ChatMsgRateUpdate> {
    override fun invoke(): LiveDataWrapper<ChatMsgRateUpdate> =
        LiveDataBus.instance.with("chatMsgRateUpdate")
}
