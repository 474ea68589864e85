/*
 * Configures a request builder so that every fetched blacklist entry is mirrored into the local
 * friend table before the list is passed on. The processing step walks the returned list and looks
 * up each entry through FriendDao by fromUserId and the entry's toUserId. It then either inserts a
 * new Friend row built from the entry or updates the existing row's status. The list itself is
 * returned unchanged.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.bean.AttentionUser
import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.db.bean.Friend
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.im.CoreManager
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.FriendService
import com.weltario.sxchatapp.utils.PreferenceUtils

internal class BlackListRequest(
    private val fromUserId: String
) : Function1<RequestBuilder<FriendService, BaseData<List<AttentionUser>>, List<AttentionUser>>, Unit> {
    override fun invoke(builder: RequestBuilder<FriendService, BaseData<List<AttentionUser>>, List<AttentionUser>>) {
        // Returning originBean at the end means this step only has side effects; a null or empty
        // list skips the loop and is passed through as is.
        builder.setProcessBean { originBean, _ ->
            originBean?.let { blackList ->
                if (blackList.isNotEmpty()) {
                    for (blackUser in blackList) {
                        blackUser?.let {
                            val toUserId = it.toUserId
                            // An existing row only has its status changed; a missing row gets the
                            // entry's details copied in below.
                            val friend = FriendDao.getInstance().getFriend(fromUserId, toUserId)
                            if (friend == null) {
                                val newFriend = Friend()
                                newFriend.ownerId = it.userId
                                newFriend.userId = it.toUserId
                                newFriend.account = it.account
                                newFriend.nickName = it.toNickName
                                newFriend.remarkName = it.remarkName
                                newFriend.timeCreate = it.createTime
                                // status -1 marks the contact as blacklisted
                                newFriend.status = -1
                                newFriend.offlineNoPushMsg = it.offlineNoPushMsg
                                newFriend.topTime = it.openTopChatTime
                                // This flag is kept in preferences, not on the Friend row, keyed
                                // by the entry's userId followed by the signed-in user's id.
                                PreferenceUtils.putInt(BaseApplication.context, "message_read_fire" + it.userId + CoreManager.requireSelf(BaseApplication.context).userId, it.isOpenSnapchat)
                                newFriend.chatRecordTimeOut = it.chatRecordTimeOut
                                newFriend.companyId = it.companyId
                                newFriend.roomFlag = 0
                                FriendDao.getInstance().createOrUpdateFriend(newFriend)
                            } else {
                                FriendDao.getInstance().updateFriendStatus(fromUserId, toUserId, -1)
                            }
                        }
                    }
                }
            }
            originBean
        }
    }
}
