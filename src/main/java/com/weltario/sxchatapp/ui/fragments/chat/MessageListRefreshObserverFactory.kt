/*
 * Each call returns the LiveDataBus wrapper under the key "chatMsgRefresh", typed to carry String
 * values.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.livedatabus.LiveDataWrapper

object MessageListRefreshObserverFactory : () -> LiveDataWrapper<String> {
    override fun invoke(): LiveDataWrapper<String> {
        return LiveDataBus.instance.with("chatMsgRefresh")
    }

}
