/*
 * Checks that NewFriendDao keeps one row per other user. createOrUpdateNewFriend overwrites a's
 * row, and ascensionNewFriend sets a state on an existing or a new row. changeNewFriendState
 * changes a row by user id alone. Rows are read straight from the underlying ORMLite Dao and
 * sorted by userId.
 */
package com.weltario.sxchatapp.db

import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.db.bean.User
import com.weltario.sxchatapp.db.dao.NewFriendDao
import com.weltario.sxchatapp.im.entity.NewFriendMessage
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class NewFriendDaoTest {
    private val me = User().apply { userId = "100001"; nickName = "Me" }

    @Before
    fun setUp() = resetDatabase()

    /**
     * Builds a request from me to the given user, with type 500 and state 10 by default; the
     * target's nick is N plus its id, which the stored row keeps.
     */
    private fun request(to: String, type: Int = 500, state: Int = 10) =
        NewFriendMessage.createWillSendMessage(me, type, "hi", User().apply { userId = to; nickName = "N$to" })
            .apply { this.state = state }

    private fun rows() = NewFriendDao.getInstance().newFriendDao.queryForAll()
        .sortedBy { it.userId }.map { Triple(it.userId, it.type, it.state) }

    @Test
    fun eachOtherUserHasOneEntryWhoseStateMoves() {
        val dao = NewFriendDao.getInstance()
        dao.createOrUpdateNewFriend(request("a"))
        dao.createOrUpdateNewFriend(request("b"))
        dao.createOrUpdateNewFriend(request("a", 508, 22))
        assertEquals(listOf(Triple("a", 508, 22), Triple("b", 500, 10)), rows())

        dao.ascensionNewFriend(request("b"), 2)
        // c had no row, so the call creates one with type 509 and state 2.
        dao.ascensionNewFriend(request("c", 509), 2)
        assertEquals(listOf(Triple("a", 508, 22), Triple("b", 500, 2), Triple("c", 509, 2)), rows())

        dao.changeNewFriendState("c", 27)
        assertEquals(listOf(22, 2, 27), rows().map { it.third })
        assertEquals("Na", dao.newFriendDao.queryForEq("userId", "a").single().nickName)
    }
}
