/*
 * Checks that one search word matches friends, groups and message history together from the
 * message tab's search bar. The test sets up two friends and a group on the fake server, waits for
 * the app's contact sync into FriendDao, then stores a received message directly through
 * ChatMessageDao and broadcasts a UI update as the app does for an online message. It then types
 * the word and compares the three result lists, and finally taps a history row to check which chat
 * opens.
 */
package com.weltario.sxchatapp.ui.fragments.search

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.weltario.sxchatapp.AppHost
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.broadcast.MsgBroadcast
import com.weltario.sxchatapp.db.bean.Friend
import com.weltario.sxchatapp.db.dao.ChatMessageDao
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.db.message
import com.weltario.sxchatapp.ui.await
import com.weltario.sxchatapp.ui.fragments.texts
import com.weltario.sxchatapp.ui.fragments.newRoom
import com.weltario.sxchatapp.ui.seeText
import com.weltario.sxchatapp.ui.tap
import com.weltario.sxchatapp.ui.tapRow
import com.weltario.sxchatapp.ui.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Searching friends, groups and message history at once from the message tab's search bar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SearchAllTest {
    private val host = AppHost()

    @After
    fun tearDown() = host.close()

    @Test
    fun aWordFindsFriendsGroupsAndMessagesAndAMessageOpensItsChat() {
        val me = host.newUser("13800000001", "Me")
        val sam = host.newUser("13800000002", "Sam")
        val bob = host.newUser("13800000003", "Bob")
        host.befriend(me, sam)
        host.befriend(me, bob)
        // The group name contains "Sam", so it must show under groups.
        host.newRoom(me, "Sam crew")
        host.storeLogin(me)
        host.launch()
        // Waits until Bob is in the local friend table, so the message saved next has a friend row
        // to belong to.
        host.await("contacts loaded") { FriendDao.getInstance().getFriend(me.userId, bob.userId) != null }
        // a message received while online: stored, then the conversation list is told
        ChatMessageDao.getInstance().saveNewSingleChatMessage(me.userId, bob.userId, message(bob.userId, me.userId, 1, "ask Sam first"))
        MsgBroadcast.broadcastMsgUiUpdate(host.app)
        // Seeing the text on the conversation list shows the broadcast reached the list before
        // searching.
        host.seeText("ask Sam first")
        host.tap(R.id.search_layout)
        host.view<EditText>(R.id.et_search).setText("Sam")
        host.await("friends, groups and history") {
            listOf(texts(host.view<View>(R.id.ry_contact)), texts(host.view<View>(R.id.ry_group)), texts(host.view<View>(R.id.ry_history)))
                .map { it.filter(String::isNotEmpty) } == listOf(listOf("Sam"), listOf("Sam crew"), listOf("Bob", "ask Sam first"))
        }
        host.tapRow(host.view<RecyclerView>(R.id.ry_history), 0)
        assertEquals(R.id.chatFragment, host.nav.currentDestination?.id)
        // The chat screen gets its partner as a Serializable Friend under "friend", which must be
        // Bob.
        assertEquals(bob.userId, (host.nav.currentBackStackEntry!!.arguments!!.getSerializable("friend") as Friend).userId)
    }
}
