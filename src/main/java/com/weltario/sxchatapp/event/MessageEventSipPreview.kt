/*
 * Event bundling a user ID, friend record and chat message for preview.
 */
package com.weltario.sxchatapp.event

import com.weltario.sxchatapp.db.bean.Friend
import com.weltario.sxchatapp.im.entity.ChatMessage

data class MessageEventSipPreview(var userId: String, var friend: Friend, var chatMessage: ChatMessage) {

}
