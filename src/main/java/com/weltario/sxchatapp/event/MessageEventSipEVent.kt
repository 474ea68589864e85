package com.weltario.sxchatapp.event

import com.weltario.sxchatapp.im.entity.ChatMessage

/**
 * A call-signalling message from userId, posted on EventBus for the call screen.
 */
data class MessageEventSipEVent(var userId: String, var chatMessage: ChatMessage)
