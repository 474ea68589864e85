/*
 * Each call returns the LiveDataBus wrapper under the key "roomNotice", typed to carry String
 * values.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.livedatabus.LiveDataWrapper

object RoomNoticeObserverFactory : () -> LiveDataWrapper<String> {
    override fun invoke(): LiveDataWrapper<String> {
        return LiveDataBus.instance.with("roomNotice")
    }

}
