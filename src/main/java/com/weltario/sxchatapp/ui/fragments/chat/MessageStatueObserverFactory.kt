/*
 * Each call returns the LiveDataBus wrapper under the key "messageStatue", typed to carry
 * MessageSendStatue values, with nothing added or checked.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.livedatabus.LiveDataWrapper
import com.weltario.sxchatapp.livedatabus.event.MessageSendStatue

object MessageStatueObserverFactory : () -> LiveDataWrapper<MessageSendStatue> {
    override fun invoke(): LiveDataWrapper<MessageSendStatue> {
        return LiveDataBus.instance.with("messageStatue")
    }

}
