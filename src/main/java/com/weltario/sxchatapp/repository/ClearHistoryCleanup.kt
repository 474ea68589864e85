/*
 * Wipes local chat state for one user pair after a clear-history action. When isSync is set, it
 * first broadcasts a clear-history message carrying the sender's nickname. It then resets the
 * pair's chat-list entry, drops its message table and deletes its pending roam tasks.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.db.dao.ChatMessageDao
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.db.dao.MsgRoamTaskDao
import com.weltario.sxchatapp.db.dao.UserDao
import com.weltario.sxchatapp.event.ChannelTools
import com.weltario.sxchatapp.helper.MessageHelper

internal fun clearHistoryCleanup(
    fromUserId: String, toUserId: String,
    isSync: Boolean
) {
    val user = UserDao.getInstance().getUserByUserId(fromUserId)
    // The user lookup above runs either way, but its nickname is only read on this branch.
    if (isSync) {
        val clearHistoryMsgBean = MessageHelper.getClearHistoryMsgBean(
            fromUserId, toUserId, user.nickName
        )
        ChannelTools.postChannel(8193, clearHistoryMsgBean)
    }

    // 把个人聊天列表信息恢复原样  消息表清除掉
    FriendDao.getInstance().resetFriendMessage(fromUserId, toUserId)
    ChatMessageDao.getInstance().deleteMessageTable(fromUserId, toUserId)
    MsgRoamTaskDao.getInstance().deleteFriendMsgRoamTaskList(fromUserId, toUserId)
}
