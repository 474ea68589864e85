/*
 * Hands back the EventBanned-typed LiveDataBus channel keyed "chatBanned", fetched from
 * LiveDataBus.instance each time it is invoked.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.livedatabus.LiveDataWrapper
import com.weltario.sxchatapp.livedatabus.event.EventBanned

/** 绑定被禁言通知 */
private object BannedObserverProvider : () -> LiveDataWrapper<EventBanned> {
    override fun invoke(): LiveDataWrapper<EventBanned> = LiveDataBus.instance.with("chatBanned")
}
