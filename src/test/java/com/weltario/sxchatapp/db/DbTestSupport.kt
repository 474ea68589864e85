/*
 * Helpers shared by the database tests. One drops the DAO singletons along with ORMLite's helper
 * and DAO cache; the other builds a ChatMessage whose packetId can be predicted.
 */
package com.weltario.sxchatapp.db

import com.j256.ormlite.android.apptools.OpenHelperManager
import com.j256.ormlite.dao.DaoManager
import com.weltario.sxchatapp.db.dao.ChatMessageDao
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.db.dao.NewFriendDao
import com.weltario.sxchatapp.db.dao.RoomMemberDao
import com.weltario.sxchatapp.db.dao.UserDao
import com.weltario.sxchatapp.im.entity.ChatMessage

/** Each test opens the database of its own application: the singletons of the last one are dropped. */
fun resetDatabase() {
    for (dao in listOf(FriendDao::class.java, ChatMessageDao::class.java, NewFriendDao::class.java,
        UserDao::class.java, RoomMemberDao::class.java)) {
        // Reflection sets each class's static instance field to null, so the next getInstance
        // builds against the current application's database.
        dao.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }
    OpenHelperManager.setHelper(null)
    DaoManager.clearCache()
}

fun message(from: String, to: String, time: Long, content: String = "m$time", type: Int = 1) = ChatMessage().apply {
    this.type = type
    fromUserId = from
    toUserId = to
    this.content = content
    // For example, a message from a to 100001 at 3000 gets packetId p-a-100001-3000.
    packetId = "p-$from-$to-$time"
    timeSend = time
}
