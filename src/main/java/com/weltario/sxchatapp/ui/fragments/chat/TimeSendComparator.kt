/*
 * Orders chat messages by ascending timeSend, using that value's natural ordering through
 * compareValues.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.weltario.sxchatapp.im.entity.ChatMessage

class TimeSendComparator : Comparator<ChatMessage> {
    override fun compare(o1: ChatMessage, o2: ChatMessage): Int {
        return compareValues(o1.timeSend, o2.timeSend)
    }

}
