/*
 * Provides the LiveDataBus channel keyed "remark", carrying EventUser values, fetched from
 * LiveDataBus.instance whenever invoked.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.livedatabus.LiveDataWrapper
import com.weltario.sxchatapp.livedatabus.event.EventUser

/** 绑定备注更新 */
private object RemarkObserverProvider : () -> LiveDataWrapper<EventUser> {
    override fun invoke(): LiveDataWrapper<EventUser> = LiveDataBus.instance.with("remark")
}
