/*
 * Data class for one chat record in which every field except content has a default, so each
 * construction must pass content explicitly.
 */
package com.weltario.sxchatapp.bean

data class ChatRecord(
    var _id: String = "",
    var message: String = "",
    var room_jid: String = "",
    var sender_jid: String = "",
    var sender: String = "",
    var ts: String = "",
    var contentType: Int = 1,
    var messageId: String = "",
    var timeSend: String = "",
    /**
     * -1 表示永不删除
     * 时间戳 用于判断删除消息
     */
    var deleteTime: Long =-1,
    var content: String,
    var readCount: Int = 0,
    var seqNo: Long = 0
)
