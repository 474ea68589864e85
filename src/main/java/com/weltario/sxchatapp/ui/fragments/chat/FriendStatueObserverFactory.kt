/*
 * Each call returns the LiveDataBus wrapper under the key "friendStatue", typed to carry Int
 * values.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.livedatabus.LiveDataWrapper

object FriendStatueObserverFactory : () -> LiveDataWrapper<Int> {
    override fun invoke(): LiveDataWrapper<Int> {
        return LiveDataBus.instance.with("friendStatue")
    }

}
