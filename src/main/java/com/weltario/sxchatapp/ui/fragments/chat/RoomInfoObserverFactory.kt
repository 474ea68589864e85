/*
 * Each call returns the LiveDataBus wrapper under the key "roomInfoUpdate", typed to carry String
 * values.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.livedatabus.LiveDataWrapper

object RoomInfoObserverFactory : () -> LiveDataWrapper<String> {
    override fun invoke(): LiveDataWrapper<String> {
        return LiveDataBus.instance.with("roomInfoUpdate")
    }

}
