/*
 * Sorts items in ascending order of ChatMessage timeSend; an item that is not a ChatMessage makes
 * the cast throw ClassCastException.
 */
package com.weltario.sxchatapp

import com.weltario.sxchatapp.im.entity.ChatMessage

import kotlin.comparisons.compareValues

/**
 * Function: 聊天会话消息排序比较器-升序
 */
class MainActivityTimeSendComparator2<T : Any> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as ChatMessage).timeSend, (o2 as ChatMessage).timeSend)
    }
}
