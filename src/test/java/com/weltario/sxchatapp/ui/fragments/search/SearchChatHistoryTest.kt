/*
 * A Robolectric test of searching one conversation's history. It makes two befriended users, logs
 * one in and waits until the friend is in FriendDao. It then writes three messages straight into
 * ChatMessageDao and opens the search screen for that friend. Typed keywords are checked by the
 * row count of the result list, and the image filter by the item count on the screen it opens.
 */
package com.weltario.sxchatapp.ui.fragments.search

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.weltario.sxchatapp.AppHost
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.ui.await
import com.weltario.sxchatapp.db.dao.ChatMessageDao
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.db.message
import com.weltario.sxchatapp.ui.seeText
import com.weltario.sxchatapp.ui.tap
import com.weltario.sxchatapp.ui.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Searching one conversation's history by keyword, and its images. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SearchChatHistoryTest {
    private val host = AppHost()

    @After
    fun tearDown() = host.close()

    @Test
    fun keywordsFindMessagesAndTheImageFilterFindsImages() {
        val me = host.newUser("13800000001", "Me")
        val friend = host.newUser("13800000002", "Friend")
        host.befriend(me, friend)
        host.storeLogin(me)
        host.launch()
        // The friend must be stored before the search page opens, since its title shows the
        // friend's name.
        host.await("contacts loaded") { FriendDao.getInstance().getFriend(me.userId, friend.userId) != null }
        val dao = ChatMessageDao.getInstance()
        dao.saveNewSingleChatMessage(me.userId, friend.userId, message(friend.userId, me.userId, 1, "see you at noon"))
        dao.saveNewSingleChatMessage(me.userId, friend.userId, message(me.userId, friend.userId, 2, "lunch?"))
        // The only message saved with type = 2, holding an image URL on the host's server. It is
        // the one item the image screen lists.
        dao.saveNewSingleChatMessage(me.userId, friend.userId, message(friend.userId, me.userId, 3, host.server.url + "/file/a.jpg", type = 2))

        SearchChatHistoryFragment.toSearchChatHistoryFragment(host.nav, true, friend.userId)
        host.idle()
        host.seeText("查找与Friend的聊天记录")
        // "noon" occurs in the first message only, so exactly one row is expected.
        host.view<EditText>(R.id.et_search).setText("noon")
        host.await("one hit") { host.view<RecyclerView>(R.id.chat_history_lv).adapter!!.itemCount == 1 }
        // a keyword that matches nothing leaves no row of the last one
        host.view<EditText>(R.id.et_search).setText("dinner")
        // Awaiting zero rows checks that a keyword with no match clears the earlier result instead
        // of keeping it.
        host.await("no hit") { host.view<RecyclerView>(R.id.chat_history_lv).adapter!!.itemCount == 0 }
        host.view<EditText>(R.id.et_search).setText("noon")
        host.await("one hit again") { host.view<RecyclerView>(R.id.chat_history_lv).adapter!!.itemCount == 1 }
        host.tap(R.id.s_image_tv)
        host.await("the image") { host.nav.currentDestination?.id == R.id.imageVideoSearchFragment }
        // Checked once, without await: the list already holds its item by the time the destination
        // is reached.
        assertEquals(1, host.view<RecyclerView>(R.id.rc).adapter!!.itemCount)
    }
}
