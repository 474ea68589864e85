/*
 * Holds one last-chat history entry: ids, send time, message content, single or group flag,
 * encryption settings, sender and receiver ids and names, and a sequence number, all nullable with
 * empty or zero defaults.
 */
package com.weltario.sxchatapp.bean

data class LastChatHistoryList(
    var jid: String? = "",
    var userId: String? = "",
    var type: Int? = 0,
    var messageId: String? = "",//消息生成的id
    var objectId: String? = "",//消息唯一obj,同messageId，若为聚合消息则此id则为聚合消息的对象的objectId
    var timeSend: Long? = 0L,
    var content: String? = "",//单聊、群聊的消息内容服务器不保存，只保留摘要信息,key字段
    var isRoom: Int? = 0, //0单聊,1群聊
    var isEncrypt:Boolean? = false,//是否加密
    var encryptType :Int? = 0,//加密类型
    var from:String? = "",//数据发送的发起（用户id）
    var fromUserName:String? = "",//发送者的名称
    var to:String? = "",//接收者
    var toUserName:String? = "",//接收者的名称
    var seqNo:Long? = 0//消息Id，seqNo
)
