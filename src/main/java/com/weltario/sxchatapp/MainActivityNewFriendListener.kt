/*
 * Logs friend-request messages and relays their send-state changes to event channels, with state 1
 * and state 2 each mapped to its own channel code.
 */
package com.weltario.sxchatapp

import android.util.Log

import com.weltario.sxchatapp.event.ChannelTools
import com.weltario.sxchatapp.im.entity.NewFriendMessage
import com.weltario.sxchatapp.im.listener.NewFriendListener

/**
 * 新朋友相关的监听
 * NewFriendListener
 */
class MainActivityNewFriendListener : NewFriendListener {
    override fun onNewFriend(message: NewFriendMessage): Boolean {
        Log.d("onNewFriend", "消息$message")
        // Every incoming message gets the same false result after it is logged, whatever its
        // content.
        return false
    }

    override fun onNewFriendSendStateChange(
        toUserId: String,
        message: NewFriendMessage,
        messageState: Int
    ) {
        Log.d("onNewFriendSendStateChange", "消息$message state$messageState")
        // Only states 1 and 2 are forwarded; any other state is logged and then dropped, so state
        // 3, for example, posts nothing.
        when (messageState) {
            1 -> {
                ChannelTools.postChannel(
                    12289,
                    message
                )
            }
            2 -> {
                ChannelTools.postChannel(
                    12290,
                    message
                )
            }
        }
    }
}
