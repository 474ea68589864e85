/*
 * Orders ChatMessage objects by their timeSend value, ascending.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.weltario.sxchatapp.im.entity.ChatMessage

import java.util.Comparator

import kotlin.comparisons.compareValues

class ChatFragmentGetNetMsgComparator : Comparator<ChatMessage> {
  override fun compare(
    o: ChatMessage,
    o1: ChatMessage
  ): Int {
    // With times 100 and 200 this returns a negative number, so the earlier message sorts first;
    // equal times return zero.
    return compareValues(o.timeSend, o1.timeSend)
  }
}
