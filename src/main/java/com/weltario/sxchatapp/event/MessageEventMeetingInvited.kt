/*
 * Event pairing a meeting invitation chat message with an integer type.
 */
package com.weltario.sxchatapp.event

import com.weltario.sxchatapp.im.entity.ChatMessage

data class MessageEventMeetingInvited(var type: Int, var chatMessage: ChatMessage) {


}
