/*
 * Tests FriendDao as the conversation list uses it, with a fresh database per test. Saving single
 * chat messages through ChatMessageDao creates and updates friend rows, which carry the last
 * content, unread count and send time. The tests check unread totals, ordering with pinned rows
 * first, and how status values split friends, blacklist and rooms. addRooms reports through a
 * main-looper Handler, so that test must idle the looper while it waits for the listener.
 */
package com.weltario.sxchatapp.db

import android.os.Handler
import android.os.Looper
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.bean.AttentionUser
import com.weltario.sxchatapp.db.callback.OnDataBaseLoadListener
import com.weltario.sxchatapp.db.dao.ChatMessageDao
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.im.entity.MucRoom
import com.weltario.sxchatapp.im.entity.MucRoomMember
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class FriendDaoTest {
    private val me = "100001"
    /**
     * Getters, so each test reaches the singletons rebuilt after resetDatabase.
     */
    private val friends get() = FriendDao.getInstance()
    private val messages get() = ChatMessageDao.getInstance()

    @Before
    fun setUp() = resetDatabase()

    @Test
    fun receivedMessagesCountAsUnreadUntilReadOrCleared() {
        messages.saveNewSingleChatMessage(me, "a", message("a", me, 1))
        messages.saveNewSingleChatMessage(me, "a", message("a", me, 2))
        messages.saveNewSingleChatMessage(me, "a", message(me, "a", 3, "mine"))
        messages.saveNewSingleChatMessage(me, "b", message("b", me, 4))
        // The total of 3 is a's two received messages plus b's one; my own message to a adds
        // nothing. The unread mark on 10001 shows on that row but is left out of the total, as the
        // later counts 1 and 0 confirm.
        friends.markUserMessageUnRead(me, "10001")
        assertEquals(3, friends.getMsgUnReadNumTotal(me))
        assertEquals(1, friends.getFriend(me, "10001").unReadNum)
        assertEquals("mine", friends.getFriend(me, "a").content)

        friends.markUserMessageRead(me, "a")
        assertEquals(1, friends.getMsgUnReadNumTotal(me))
        friends.resetFriendMessage(me, "b")
        assertEquals(0, friends.getMsgUnReadNumTotal(me))
        // resetFriendMessage clears both the unread count and the last content.
        assertNull(friends.getFriend(me, "b").content)
        // An owner with no rows totals 0.
        assertEquals(0, friends.getMsgUnReadNumTotal("someone else"))
    }

    @Test
    fun conversationListShowsPinnedFirstThenTheNewest() {
        for ((id, time) in listOf("a" to 1000L, "b" to 2000L, "c" to 3000L)) {
            messages.saveNewSingleChatMessage(me, id, message(id, me, time))
        }
        // An older message at 500 leaves a's last content at m1000, so the shown content follows
        // the newest send time.
        messages.saveNewSingleChatMessage(me, "a", message("a", me, 500))
        // Rewriting c with a null content and a new nick keeps it listed, first by time, with its
        // unread count of 1.
        friends.createOrUpdateFriend(friends.getFriend(me, "c").apply { content = null; nickName = "C" })
        // d gets a last message without having any chat table; after the reset it has no content
        // and is absent from the list below.
        friends.updateLastChatMessage(me, "d", "no message table")
        friends.resetFriendMessage(me, "d")

        fun order() = friends.getNearlyFriendMsg(me, false).map { it.userId }
        assertEquals(listOf("c", "b", "a"), order())
        assertEquals("m1000", friends.getFriend(me, "a").content)
        assertEquals("C" to 1, friends.getFriend(me, "c").let { it.nickName to it.unReadNum })

        // Pinning a with its own send time puts it before the newer c; resetTopFriend returns it
        // to plain time order.
        friends.updateTopFriend("a", friends.getFriend(me, "a").timeSend)
        assertEquals(listOf("a", "c", "b"), order())
        friends.resetTopFriend("a")
        assertEquals(listOf("c", "b", "a"), order())
    }

    @Test
    fun importedContactsAndRoomsFollowTheirStatus() {
        val users = listOf("a", "b").map { id -> AttentionUser().apply { userId = me; toUserId = id; toNickName = "N$id" } }
        var completed = 0
        val listener = object : OnDataBaseLoadListener {
            override fun onLoading(progressRate: Int, sum: Int) {}
            override fun onCompleted() { completed++ }
        }
        friends.addAttentionUsers(me, users, listener)
        // The import is read right away without waiting. Besides the two contacts, it also makes
        // the 10001 row exist.
        assertEquals(listOf("a", "b"), friends.getAllFriends(me).map { it.userId }.sorted())
        assertNotNull("the new-friends thread is there for the badge", friends.getFriend(me, "10001"))

        // Status -1 moves b from the friend list to the blacklist.
        friends.updateFriendStatus(me, "b", -1)
        assertEquals(listOf("a"), friends.getAllFriends(me).map { it.userId })
        assertEquals(listOf("b"), friends.getAllBlacklists(me).map { it.userId })

        val rooms = listOf("r1", "r2").map { jid ->
            MucRoom().apply { this.jid = jid; id = "id-$jid"; name = jid; member = MucRoomMember().apply { role = 3 } }
        }
        // The listener already counted one completion for the contacts import, so a count of 2
        // means the rooms finished too.
        friends.addRooms(Handler(Looper.getMainLooper()), me, rooms, listener)
        // Up to 500 rounds of 10 ms, idling the main looper each round so the Handler's posted
        // callbacks run.
        for (i in 0 until 500) {
            if (completed == 2) break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("r1", "r2"), friends.getAllRooms(me).map { it.userId }.sorted())
        // Role 3 from the room's own member entry is copied to the room row as roomRole.
        assertEquals(3, friends.getFriend(me, "r1").roomRole)
        // Group status 2 drops r2 from the rooms and from the combined list, which holds friends
        // and rooms together.
        friends.updateFriendGroupStatus(me, "r2", 2)
        assertEquals(listOf("r1"), friends.getAllRooms(me).map { it.userId })
        assertEquals(listOf("a", "r1"), friends.getAllFriendsAndGroup(me).map { it.userId })
    }
}
