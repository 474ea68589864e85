/*
 * Each call returns the LiveDataBus wrapper under the key "remark", typed to carry EventUser
 * values, passed straight through.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.livedatabus.LiveDataWrapper
import com.weltario.sxchatapp.livedatabus.event.EventUser

object RemarkObserverFactory : () -> LiveDataWrapper<EventUser> {
    override fun invoke(): LiveDataWrapper<EventUser> {
        return LiveDataBus.instance.with("remark")
    }

}
