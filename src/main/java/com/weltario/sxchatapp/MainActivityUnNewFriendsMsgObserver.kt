/*
 * Returns the Int-typed LiveDataBus channel keyed "updateUnreadNew", looked up through the bus
 * instance on every invoke.
 */
package com.weltario.sxchatapp

import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.livedatabus.LiveDataWrapper

/**
 * 新消息监听 updateUnreadNew
 */
object MainActivityUnNewFriendsMsgObserver: ()-> LiveDataWrapper<Int> {
    override fun invoke(): LiveDataWrapper<Int> {
        return LiveDataBus.getInstance().with("updateUnreadNew")
    }
}
