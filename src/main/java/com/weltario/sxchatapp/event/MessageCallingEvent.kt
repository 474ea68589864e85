package com.weltario.sxchatapp.event

import com.weltario.sxchatapp.im.entity.ChatMessage

/**
 *
 * 描述：来电
 *
 */
data class MessageCallingEvent(var chatMessage: ChatMessage)
