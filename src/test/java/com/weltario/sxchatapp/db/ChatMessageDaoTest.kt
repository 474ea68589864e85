/*
 * Exercises ChatMessageDao against a fresh Robolectric database per test. Messages go into a table
 * per owner and peer, and pages are read newest first below a time bound. The tests also search
 * text by keyword and media by type, and check that uploads update progress, URL and state.
 * Messages come from the shared message helper, whose packetId is built from sender, receiver and
 * time, so tests can rebuild the id to look a message up.
 */
package com.weltario.sxchatapp.db

import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.db.dao.ChatMessageDao
import com.weltario.sxchatapp.db.dao.FriendDao
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ChatMessageDaoTest {
    private val me = "100001"
    /**
     * A getter rather than a stored value, because resetDatabase clears the singleton before each
     * test and the next call builds a new one.
     */
    private val dao get() = ChatMessageDao.getInstance()

    @Before
    fun setUp() = resetDatabase()

    @Test
    fun eachConversationHasItsTableAndPagesBackInTime() {
        for (t in 1L..5L) assertTrue(dao.saveNewSingleChatMessage(me, "a", message("a", me, t * 1000)))
        assertTrue(dao.saveNewSingleChatMessage(me, "b", message("b", me, 2500)))
        // The loop already stored p-a-100001-3000 at t = 3, so saving a message with the same
        // packetId returns false.
        assertFalse("same packetId twice", dao.saveNewSingleChatMessage(me, "a", message("a", me, 3000)))

        // A bound of 6000 with page size 2 yields the two newest times below it, 5000 and 4000.
        // The last of them, 4000, becomes the next bound and gives 3000 and 2000, so the bound
        // itself is never repeated.
        val page1 = dao.getOneGroupChatMessages(mutableListOf(), me, "a", 6000, 2)
        assertEquals(listOf(5000L, 4000L), page1.map { it.timeSend })
        val page2 = dao.getOneGroupChatMessages(mutableListOf(), me, "a", page1.last().timeSend, 2)
        assertEquals(listOf(3000L, 2000L), page2.map { it.timeSend })
        assertEquals(1, dao.getOneGroupChatMessages(mutableListOf(), me, "b", 6000, 10).size)

        // Only a's table is dropped; b's message m2500 is still found afterwards.
        dao.deleteMessageTable(me, "a")
        assertTrue(dao.getOneGroupChatMessages(mutableListOf(), me, "a", 6000, 10).isEmpty())
        assertNull(dao.findMsgById(me, "a", "p-a-$me-5000"))
        assertEquals("m2500", dao.findMsgById(me, "b", "p-b-$me-2500").content)
    }

    @Test
    fun searchesFindTextByKeywordAndMediaByType() {
        dao.saveNewSingleChatMessage(me, "a", message("a", me, 1, "hello there"))
        dao.saveNewSingleChatMessage(me, "a", message(me, "a", 2, "say hello"))
        dao.saveNewSingleChatMessage(me, "a", message("a", me, 3, "http://x/hello.jpg", type = 2))

        // Results come newest first, time 2 before time 1. The type 2 entry is not returned
        // although its content also contains hello.
        assertEquals(listOf("say hello", "hello there"), dao.queryChatMessageByContent(me, "a", "hello").map { it.content })
        assertEquals(listOf(3L), dao.queryChatMessageByType(me, "a", 2).map { it.timeSend })
        // This overload takes the friend row that saving a's messages produced, and each hit
        // carries that friend's userId a.
        val hits = dao.queryChatMessageByContent(FriendDao.getInstance().getFriend(me, "a"), "there")
        assertEquals("a" to "hello there", hits.single().userId to hits.single().content)
        assertTrue(dao.queryChatMessageByContent(me, "nobody", "hello").isEmpty())
    }

    @Test
    fun anUploadGivesTheMessageItsUrlOrFailsIt() {
        dao.saveNewSingleChatMessage(me, "a", message(me, "a", 1, "", type = 2))
        dao.saveNewSingleChatMessage(me, "a", message(me, "a", 2, "", type = 9))
        dao.updateMessageUploadSchedule(me, "a", "p-$me-a-1", 40)
        assertEquals(40, dao.findMsgById(me, "a", "p-$me-a-1").uploadSchedule)

        // Success stores the URL as the content and sets isUpload. Failure sets messageState to 2
        // on the second message.
        dao.updateMessageUploadState(me, "a", "p-$me-a-1", true, "http://files/1.jpg")
        dao.updateMessageUploadState(me, "a", "p-$me-a-2", false, "")
        val done = dao.findMsgById(me, "a", "p-$me-a-1")
        assertTrue(done.isUpload)
        assertEquals("http://files/1.jpg", done.content)
        assertEquals(2, dao.findMsgById(me, "a", "p-$me-a-2").messageState)
    }
}
