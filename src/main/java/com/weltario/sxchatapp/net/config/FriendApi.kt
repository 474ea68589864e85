/*
 * Gathers request paths for finding, adding, accepting, describing, blocking, deleting and
 * updating friends. It also covers contact lists, nearby users, online status, reports, per-friend
 * push muting and account cancellation. ADD_REMARK is the one value here written without a leading
 * slash.
 */
package com.weltario.sxchatapp.net.config

/**
 * FRIEND_TOP_NOTIFICATION and ChatApi.CONTRACT_UPDATE name the same path apart from the leading
 * slash, but they are separate constants, so a change to that endpoint has to be made in both.
 */
object FriendApi {
    /**
     * 用户查询
     */
    const val SEARCH_FRIEND = "/friends/page"

    /**
     * 添加好友
     */
    const val ADD_FRIEND = "/friends/attention/add"

    /**
     * 同意加好友
     */
    const val AGREE_FRIEND = "/friends/add"

    /**
     * 好友信息
     */
    const val FRIEND_INFO = "/friends/get"

    /**
     * 添加备注
     */
    const val ADD_REMARK = "friends/remark"

    /**
     * 清空单聊消息记录
     */
    const val CLEAR_HISTORY_SINGLE = "/message/emptyMyMsg"

    /**
     * 举报
     */
    const val REPORT = "/user/report"

    /**
     * 举报原因列表
     */
    const val REPORT_LIST = "/reportType"

    /**
     * 将好友加入黑名单
     */
    const val ADD_BLACK_FRIEND = "/friends/blacklist/add"

    /**
     * 获取黑名单
     */
    const val BLACK_LIST_FRIEND = "/friends/blacklist"

    /**
     * 删除好友
     */
    const val DELETE_FRIEND = "/friends/delete"

    /**
     * 将好友从黑名单中移除
     */
    const val DELETE_BLACK_FRIEND = "/friends/blacklist/delete"

    /**
     * 更新好友
     */
    const val UPDATE_FRIEND = "/friends/update"

    /**
     * 通讯录好友
     */
    const val CONTACT_LIST = "/friends/attention/list"

    /**
     * 最近添加好友列表
     */
    const val RECENTLY_FRIEND = "/friends/newFriend/list"


    /**
     * 搜索附近用户
     */
    const val SEARCH_USER_ADD_FRIEND = "/nearby/user"

    /**
     * 在线状态
     */
    const val USER_ONLINE = "/user/getOnLine"


    /**
     * 好友离线消息免推送设置
     */
    const val FRIEND_TOP_NOTIFICATION = "/friends/update/OfflineNoPushMsg"

    /**
     * 注销账号
     */
    const val DELETE_ACCOUNT = "/account/cancellation"
}
