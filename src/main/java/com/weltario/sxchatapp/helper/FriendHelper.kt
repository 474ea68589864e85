package com.weltario.sxchatapp.helper

import android.content.Intent
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.db.bean.Friend
import com.weltario.sxchatapp.db.dao.ChatMessageDao
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.im.entity.ChatMessage
import java.util.UUID

/**
 * Local follow-ups after a relation changed on the server.
 */
object FriendHelper {

    /**
     * Friends again: the conversation gets the tip that the two can chat.
     */
    fun addFriendExtraOperation(ownerId: String, friendId: String) {
        val context = BaseApplication.context ?: return
        val tip = ChatMessage().apply {
            type = 10
            fromUserId = friendId
            toUserId = ownerId
            content = context.getString(R.string.be_friendand_chat)
            packetId = UUID.randomUUID().toString().replace("-", "")
            timeSend = System.currentTimeMillis()
            mySend = true
        }
        ChatMessageDao.getInstance().saveNewSingleChatMessage(ownerId, friendId, tip)
    }

    /**
     * Friends now on the server (added without verification, or a request agreed to): the friend
     * row the contacts list reads; a stored row without a name takes the given one.
     */
    fun saveFriend(ownerId: String, friendId: String, nickName: String?) {
        val friend = FriendDao.getInstance().getFriend(ownerId, friendId) ?: Friend().apply {
            this.ownerId = ownerId
            userId = friendId
            timeCreate = System.currentTimeMillis() / 1000
        }
        if (friend.nickName.isNullOrEmpty()) friend.nickName = nickName
        friend.status = 2
        FriendDao.getInstance().createOrUpdateFriend(friend)
    }

    /**
     * A blacklisted friend's conversation leaves the conversation list and its unread messages no
     * longer count.
     */
    fun addBlacklistExtraOperation(ownerId: String?, friendId: String) {
        val friend = FriendDao.getInstance().getFriend(ownerId, friendId) ?: return
        if (friend.status == -1) {
            FriendDao.getInstance().resetFriendMessage(ownerId, friendId)
            BaseApplication.context?.let {
                it.sendBroadcast(Intent("com.weltario.sxchatapp.action.msg_num_reset").setPackage(it.packageName))
            }
        }
    }
}
