/*
 * Wraps the default EventBus: subscribers register, receive EventData sent by postChannel, and
 * later unregister.
 */
package com.weltario.sxchatapp.event

import org.greenrobot.eventbus.EventBus

/**
 *
 * 描述：Event通道工具类
 *
 */
object ChannelTools {

    fun register(subscribe: Any) {
        EventBus.getDefault().register(subscribe)
    }

    fun unRegister(subscribe: Any) {
        // The check skips subscribers that were never registered or were already removed.
        if (EventBus.getDefault().isRegistered(subscribe)) {
            EventBus.getDefault().unregister(subscribe)
        }
    }

    fun postChannel(code: Int, data: Any? = null) {
        EventBus.getDefault().post(EventData(code, data))
    }

}
