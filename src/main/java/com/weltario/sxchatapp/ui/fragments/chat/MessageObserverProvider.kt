/*
 * Gives the LiveDataBus channel keyed "messageStatue", whose values are MessageSendStatue objects,
 * obtained from LiveDataBus.instance each time it is invoked.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.livedatabus.LiveDataWrapper
import com.weltario.sxchatapp.livedatabus.event.MessageSendStatue

/** 消息发送状态 */
private object MessageObserverProvider : () -> LiveDataWrapper<MessageSendStatue> {
    override fun invoke(): LiveDataWrapper<MessageSendStatue> =
        LiveDataBus.instance.with("messageStatue")
}
