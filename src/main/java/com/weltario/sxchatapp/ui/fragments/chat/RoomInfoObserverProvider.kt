/*
 * Returns the String-typed LiveDataBus channel keyed "roomInfoUpdate", fetched from
 * LiveDataBus.instance on each call.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.livedatabus.LiveDataWrapper

/** 绑定群信息更新 */
private object RoomInfoObserverProvider : () -> LiveDataWrapper<String> {
    override fun invoke(): LiveDataWrapper<String> = LiveDataBus.instance.with("roomInfoUpdate")
}
