/*
 * Each call returns the LiveDataBus wrapper stored under the key "chatMsgRateUpdate", typed to
 * carry ChatMsgRateUpdate values, with nothing added or checked.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.livedatabus.LiveDataWrapper
import com.weltario.sxchatapp.livedatabus.event.ChatMsgRateUpdate

object ChatMsgObserverFactory : () -> LiveDataWrapper<ChatMsgRateUpdate> {
    override fun invoke(): LiveDataWrapper<ChatMsgRateUpdate> {
        return LiveDataBus.instance.with("chatMsgRateUpdate")
    }
}
