/*
 * Each call returns the LiveDataBus wrapper under the key "messageReadStatue", typed to carry
 * MessageReadStatue values, with nothing added or checked.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.livedatabus.LiveDataWrapper
import com.weltario.sxchatapp.livedatabus.event.MessageReadStatue

object MessageReadObserverFactory : () -> LiveDataWrapper<MessageReadStatue> {
    override fun invoke(): LiveDataWrapper<MessageReadStatue> {
        return LiveDataBus.instance.with("messageReadStatue")
    }

}
