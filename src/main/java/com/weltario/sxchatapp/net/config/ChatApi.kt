/*
 * Holds the relative request paths for chat messages, message roaming, notification switches,
 * saved emoji, group rooms and their members. Each is a compile-time string constant, with no
 * state or behaviour. Paths are kept exactly as written, some with a leading slash and some
 * without, so any code that joins them to a host must accept both forms. Some values repeat:
 * COLLECT_DELETE matches CommonApi.COLLECT_CANCEL, and ROOM_LIST_JOINED matches
 * CommonApi.GET_USER_ROOMS. ROOM_TOP_NOTIFICATION and CONTRACT_ROOM_UPDATE differ only by the
 * leading slash, so editing one does not update its twin.
 */
package com.weltario.sxchatapp.net.config

/**
 * Const values are inlined into callers at compile time, so a changed path takes effect only once
 * those callers are rebuilt.
 */
object ChatApi {
    /**
     * 获取版本号
     */
     const val VERSION = "version/config/get/last"

    /**
     * 漫游消息
     */
    const val ROAM_MESSAGE = "message/getLastChatList"


    /**
     * 推送设置
     */
    const val ROOM_TOP_NOTIFICATION = "/room/member/setOfflineNoPushMsg"


    /**
     * 网络消息
     */
    const val NET_MESSAGE = "message/chat_msgs"


    /**
     * 通知设置
     */
    const val CONTRACT_UPDATE = "friends/update/OfflineNoPushMsg"

    /**
     * 通知设置
     */
    const val ALL_NOTICE = "notice/config"


    /**
     * 收藏表情添加
     */
    const val COLLECT_ADD = "/user/emoji/add"


    /**
     * 收藏表情删除
     */
    const val COLLECT_DELETE = "/user/emoji/delete"



    /**
     * 群聊网络消息
     */
    const val ROOM_NET_MESSAGE = "message/chat_muc_msgs"

    /**
     *  群共享文件列表
     */
    const val ROOM_FILE = "room/share/find"


    /**
     *  添加群共享文件
     */
    const val ROOM_FILE_UPLOAD = "room/add/share"

    /**
     * 邀请用户加入群组
     */
    const val INVITE_TO_ROOM = "/room/inviteJoinRoom"


    /**
     * 群免打扰
     */
    const val CONTRACT_ROOM_UPDATE = "room/member/setOfflineNoPushMsg"


    /**
     *  获取群信息
     */
    const val ROOM_INFO_GET = "/room/get"
    /**
     *  创建群
     */
    const val ROOM_CREATE = "/room/add"
    /**
     *  修改群信息
     */
    const val ROOM_UPDATE = "/room/update"
    /**
     *  解散群
     */
    const val ROOM_DELETE = "/room/delete"

    /**
     * 获取群列表
     */
    const val ROOM_LIST = "/room/list"

    /**
     * 获取已加入群聊
     */
    const val ROOM_LIST_JOINED = "/room/list/his"

    /**
     * 加入群聊
     */
    const val ROOM_JOIN = "/room/join"

    /**
     * 设置管理员
     */
    const val ROOM_ADD_MANAGER = "/room/set/admin"

    /**
     * 添加成员
     */
    const val ROOM_ADD_MEMBER = "/room/member/update"

    /**
     * 删除成员
     */
    const val ROOM_DELETE_MEMBER = "/room/member/delete"

    /**
     * 被禁止成员名单
     */
    const val ROOM_BE_BANED_LIST = "/room/member/forbidden"

    /**
     *  根据jid获取群
     */
    const val ROOM_MANAGER_LIST = "/room/getRoomByJid"


    /**
     *  获取群
     */
    const val GET_ROOM = "/room/getRoom"

    /**
     *  清理群记录
     */
    const val ROOM_HISTORY_CLEAR = "/room/member/setBeginMsgTime"

    /**
     *  删除单个消息
     */
    const val DELETE_MSG = "/message/deleteMsg"
}
