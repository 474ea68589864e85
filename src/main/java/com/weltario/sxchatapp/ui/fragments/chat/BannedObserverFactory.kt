/*
 * Each call asks LiveDataBus.instance for the wrapper under the key "chatBanned", typed to carry
 * EventBanned values, and returns it unchanged.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.livedatabus.LiveDataWrapper
import com.weltario.sxchatapp.livedatabus.event.EventBanned

object BannedObserverFactory : () -> LiveDataWrapper<EventBanned> {
    override fun invoke(): LiveDataWrapper<EventBanned> {
        return LiveDataBus.instance.with("chatBanned")
    }
}
