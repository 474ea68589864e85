/*
 * Orders ChatMessage objects by timeSend, earliest first; compareValues ranks a null value below
 * any other.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.weltario.sxchatapp.im.entity.ChatMessage

class ChatMessageTimeComparator : Comparator<ChatMessage> {
    override fun compare(o: ChatMessage, o1: ChatMessage): Int {
        return compareValues(o.timeSend, o1.timeSend)
    }
}
