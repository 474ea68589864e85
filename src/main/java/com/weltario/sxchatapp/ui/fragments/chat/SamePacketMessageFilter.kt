/*
 * Predicate matching any message whose packetId equals the packetId of the given message,
 * including that message itself.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.weltario.sxchatapp.im.entity.ChatMessage

class SamePacketMessageFilter(private val message: ChatMessage) : (ChatMessage) -> Boolean {
    override fun invoke(it: ChatMessage): Boolean {
        return it.packetId == message.packetId
    }
}
