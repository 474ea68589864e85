/*
 * Each call returns the LiveDataBus wrapper under the key "messageBack", typed to carry
 * MessageBack values, passed straight through.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.livedatabus.LiveDataWrapper
import com.weltario.sxchatapp.livedatabus.event.MessageBack

object MessageBackObserverFactory : () -> LiveDataWrapper<MessageBack> {
    override fun invoke(): LiveDataWrapper<MessageBack> {
        return LiveDataBus.instance.with("messageBack")
    }

}
