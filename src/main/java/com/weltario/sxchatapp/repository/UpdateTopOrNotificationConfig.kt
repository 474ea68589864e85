/*
 * Returns a request setup that shows loading and, as the response bean is processed, copies the
 * setting into the local friend row, then returns the bean unchanged.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.AttentionUser
import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.FriendService

/**
 * Once the server has taken a friend's pin (type 2) or do-not-disturb (type 0) setting, the local
 * friend row gets the same value.
 */
internal fun updateTopOrNotificationConfig(
    fromUserId: String,
    toUserId: String,
    type: Int,
    isOpen: Int
): RequestBuilder<FriendService, BaseData<AttentionUser>, AttentionUser>.() -> Unit = {
    autoShowLoading = true
    loadingDismissDelay = 500
    setProcessBean { bean, _ ->
        when (type) {
            // isOpen 1 stores the current time in millis as the pin time; any other value resets
            // it.
            2 -> if (isOpen == 1) {
                FriendDao.getInstance().updateTopFriend(toUserId, System.currentTimeMillis())
            } else {
                FriendDao.getInstance().resetTopFriend(toUserId)
            }
            // isOpen is stored as given; any type other than 2 or 0 leaves the database untouched.
            0 -> FriendDao.getInstance().updateOfflineNoPushMsgStatus(toUserId, isOpen)
        }
        bean
    }
}
