package com.weltario.sxchatapp.event

import com.weltario.sxchatapp.im.entity.ChatMessage

/**
 * 信息类型改变时，修改UI
 */

data class MessageCallTypeChange(var chatMessage: ChatMessage)
