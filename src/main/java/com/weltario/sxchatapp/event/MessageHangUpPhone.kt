/*
 * Event object that carries the ChatMessage of a hung-up call.
 */
package com.weltario.sxchatapp.event

import com.weltario.sxchatapp.im.entity.ChatMessage

data class MessageHangUpPhone(var chatMessage: ChatMessage)
