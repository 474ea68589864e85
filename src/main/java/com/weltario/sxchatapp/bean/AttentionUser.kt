package com.weltario.sxchatapp.bean

/**
 * One friend relation from the server: userId owns it, toUserId is the friend. createTime is in
 * seconds, chatRecordTimeOut in days (0 or -1: kept for ever).
 */
class AttentionUser {
    var userId: String = ""
    var toUserId: String = ""
    var account: String? = null
    var toNickName: String = ""
    var remarkName: String? = null
    var createTime: Long = 0
    var offlineNoPushMsg: Int = 0
    var openTopChatTime: Long = 0
    var isOpenSnapchat: Int = 0
    var chatRecordTimeOut: Double = 0.0
    var companyId: Int = 0
}
