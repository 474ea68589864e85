/*
 * Returns the Boolean-typed LiveDataBus channel keyed "updateUnread", looked up on each call.
 */
package com.weltario.sxchatapp

import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.livedatabus.LiveDataWrapper

object MainActivityUnReadObserver: ()->LiveDataWrapper<Boolean> {
    override fun invoke(): LiveDataWrapper<Boolean> {
        return LiveDataBus.getInstance().with("updateUnread")
    }
}
