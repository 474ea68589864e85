/*
 * Holds the event key strings. Wherever such a key selects a channel, the string value identifies
 * the channel, not the constant's name.
 */
package com.weltario.sxchatapp.livedatabus

object EventConstant {
    const val roomNotice = "roomNotice"
    const val roomMemberDelete = "roomMemberDelete"//移出群聊
    const val remark = "remark" //修改备注
    const val messageBack = "messageBack" //消息撤回
    const val feedbackType = "feedbackType" //建议反馈类型
    const val userVipUpdate = "userVipUpdate"  //用户vip信息变更
    const val messageStatue = "messageStatue" //消息发送状态修改
    const val userInfoUpdate = "userInfoUpdate" //用户信息更新
    const val userIsFriend = "userIsFriend"//更改好友状态
    const val outLoginByOther = "outLoginByOther"//其他地方登录
    const val vipType = "vipType"
    const val isShowSelectMore = "isShowSelectMore"
    const val roomExpansion = "roomExpansion"
    const val messageReadStatue = "messageReadStatue"
    const val friendStatue = "friendStatue"
    const val friendNameUpDate = "friendNameUpDate"
    const val updateUnread = "updateUnread"
    /**
     * The value differs from the constant's name, so code looking this key up must use the
     * constant rather than writing out its name as a string.
     */
    const val updateUnreadNewFriens = "updateUnreadNew"
    const val roomInfoUpdate = "roomInfoUpdate"
    const val bannedListRefresh = "bannedListRefresh"//被封列表刷新
    const val chatMsgRefresh = "chatMsgRefresh"//聊天室接收消息刷新
    const val chatMsgRateUpdate = "chatMsgRateUpdate"
    const val setPush = "setPush"
    const val chatBanned = "chatBanned"
}
