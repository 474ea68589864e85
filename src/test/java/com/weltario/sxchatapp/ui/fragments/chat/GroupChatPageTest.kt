/*
 * Drives Bob's chat page for a three-member room while the owner changes that room through the
 * server's HTTP API, then polls the page until the change shows. Every test begins with openChat,
 * which stores Bob's login, launches the app, waits for the room in FriendDao and then for its
 * notice, so later waits start from a loaded page. asOwner sends requests as the owner, and notice
 * and banned read only what is currently visible. The host is closed after every test.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import com.weltario.sxchatapp.AppHost
import com.weltario.sxchatapp.ImPeer
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.im.ImFrame
import com.weltario.sxchatapp.ui.fragments.newRoom
import com.weltario.sxchatapp.ui.fragments.tapRow
import com.weltario.sxchatapp.ui.await
import com.weltario.sxchatapp.ui.fragments.windowView
import java.net.URL
import java.net.URLEncoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A room's chat as Bob, a plain member, sees it while the owner changes the room on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class GroupChatPageTest {
    private val host = AppHost()
    private val owner = host.newUser("13800000001", "Owner")
    private val bob = host.newUser("13800000002", "Bob")
    private val cat = host.newUser("13800000003", "Cat")
    /**
     * The notice is added before launch, so the first load already carries it and openChat has a
     * known text to wait for.
     */
    private val room = host.newRoom(owner, "Team", bob, cat).apply { notices += mapOf("id" to "n1", "text" to "welcome") }
    /**
     * Minted once per test instance. asOwner appends it to every request as access_token.
     */
    private val ownerToken = host.state.newToken(owner)

    @After
    fun tearDown() = host.close()

    /** The owner's call to the stand-in's HTTP API. */
    private fun asOwner(path: String, vararg params: Pair<String, Any>) {
        // Every value goes through its string form and is URL-encoded. For example, "roomId" to 7
        // and "notice" to "meet at 5" become roomId=7&notice=meet+at+5&access_token=….
        val query = (params.toList() + ("access_token" to ownerToken)).joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode("$v", "UTF-8") }
        // A GET whose body is read and dropped. An error status makes readText throw, which fails
        // the test at this call.
        URL("${host.server.url}$path?$query").readText()
    }

    /** Bob's chat of the room, once the room (its notice) has loaded. */
    private fun openChat(): JolnChatFragment {
        host.storeLogin(bob)
        host.launch()
        // The Friend row is what the chat receives in its bundle, so navigating before it is
        // stored would pass null.
        host.await("the room stored at start") { FriendDao.getInstance().getFriend(bob.userId, room.jid) != null }
        host.navigate(R.id.chatFragment, bundleOf("friend" to FriendDao.getInstance().getFriend(bob.userId, room.jid)))
        // The chat is the nav host's primary navigation fragment, reached through the main
        // activity's fragment managers.
        val chat = host.main!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as JolnChatFragment
        host.await("the notice") { notice(chat) == "welcome" }
        return chat
    }

    /**
     * While the notice view is hidden, takeIf gives null and toString yields the string "null", so
     * a wait for a real notice keeps polling.
     */
    private fun notice(chat: JolnChatFragment) = chat.mBinding.tvNotice.takeIf { it.isShown }?.text.toString()

    /**
     * Returns null while forbiddenView is hidden, and otherwise the text of forbiddenTv.
     */
    private fun banned(chat: JolnChatFragment): String? =
        chat.mBinding.root.findViewById<View>(R.id.forbiddenView).takeIf { it.isShown }
            ?.let { chat.mBinding.root.findViewById<TextView>(R.id.forbiddenTv).text.toString() }

    /**
     * Seconds since the epoch, the unit talkTime is sent in here.
     */
    private val now get() = System.currentTimeMillis() / 1000

    @Test
    fun aNewNoticeShows() {
        val chat = openChat()
        asOwner("/room/update", "roomId" to room.id, "notice" to "meet at 5")
        host.await("the new notice") { notice(chat) == "meet at 5" }
    }

    @Test
    fun aMuteOfThisUserShowsAndLiftsWhenItEnds() {
        val chat = openChat()
        // The mute ends three seconds from now. The last wait depends on the page clearing the ban
        // once that time passes, without any further server call.
        asOwner("/room/member/update", "roomId" to room.id, "userId" to bob.userId, "talkTime" to now + 3)
        host.await("banned") { banned(chat) == "你已被禁言" }
        // Sending while muted should raise a toast, not deliver a message.
        chat.mBinding.chatInputPanel.getEditText().apply { setText("hi") }.onEditorAction(EditorInfo.IME_ACTION_SEND)
        host.await("told they are muted") { ShadowToast.getTextOfLatestToast() == "Team已将你禁言，无法转发" }
        host.await("lifted when the time is up") { banned(chat) == null }
    }

    @Test
    fun aMuteOfTheWholeRoomShowsAndLifts() {
        val chat = openChat()
        // A room-wide talkTime set to now shows the whole room as muted. Setting it to 0 at the
        // next update lifts it.
        asOwner("/room/update", "roomId" to room.id, "talkTime" to now)
        host.await("the room muted") { banned(chat) == "全员禁言中" }
        asOwner("/room/update", "roomId" to room.id, "talkTime" to 0)
        host.await("lifted") { banned(chat) == null }
    }

    @Test
    fun aRemovedMemberNoLongerSendsOrOpensTheSettings() {
        val chat = openChat()
        asOwner("/room/member/delete", "roomId" to room.id, "userId" to bob.userId)
        // The local row's groupStatus turns 1 once the removal has reached the app.
        host.await("removed") { FriendDao.getInstance().getFriend(bob.userId, room.jid).groupStatus == 1 }
        // Tapping the settings icon must show the toast and leave the user on the chat page.
        chat.mBinding.toolbar.ivRight.performClick()
        host.idle()
        assertEquals("你已被移出该群，无法转发", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.chatFragment, host.nav.currentDestination?.id)
        // Cleared so that the toast checked below can only come from the send attempt.
        ShadowToast.reset()
        chat.mBinding.chatInputPanel.getEditText().apply { setText("still here") }.onEditorAction(EditorInfo.IME_ACTION_SEND)
        host.idle()
        assertEquals("你已被移出该群，无法转发", ShadowToast.getTextOfLatestToast())
        // The blocked send added nothing to the list.
        assertEquals(emptyList<Any>(), (chat.mBinding.ryChat.adapter as ChatAdapter).items)
    }

    @Test
    fun anAtPicksAMemberAndTheMessageCarriesThem() {
        val chat = openChat()
        // The owner's own IM connection, which receives the room message.
        val peer = ImPeer(host, owner.userId)
        val input = chat.mBinding.chatInputPanel.getEditText()
        // Typing "@" opens the member picker. Tapping Cat there turns the input into "@Cat ".
        input.append("@")
        host.tapRow(host.windowView(R.id.ry_contact), "Cat")
        assertEquals("@Cat ", input.text.toString())
        input.append("look")
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        val got = peer.next(ImFrame.MUC_CHAT)
        // The picked member's userId travels in objectId beside the text.
        assertEquals("@Cat look" to cat.userId, got.content to got.objectId)
    }
}
