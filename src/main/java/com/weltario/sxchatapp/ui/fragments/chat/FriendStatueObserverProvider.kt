/*
 * Hands back the Int-typed LiveDataBus channel keyed "friendStatue", looked up from
 * LiveDataBus.instance on each call.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.livedatabus.LiveDataWrapper

/** 绑定好友状态监听 */
private object FriendStatueObserverProvider : () -> LiveDataWrapper<Int> {
    override fun invoke(): LiveDataWrapper<Int> = LiveDataBus.instance.with("friendStatue")
}
