/*
 * Signs in as "Me" and walks through friend flows: searching from the "+" menu, the new-friends
 * page and its badge, another user's profile (remark, block, chat, delete) reached from a card, a
 * room member or a scanned code. The other users are played by ImPeer, which sends frames into the
 * app and reads the frames the app sends back. Results are checked in three places: host.state on
 * the server side, FriendDao rows in the app, and the visible lists.
 */
package com.weltario.sxchatapp.ui.fragments.contact

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.shouzhong.scanner.ScannerView
import com.weltario.sxchatapp.AppHost
import com.weltario.sxchatapp.ImPeer
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.im.ImFrame
import com.weltario.sxchatapp.im.entity.ChatMessage
import com.weltario.sxchatapp.ui.answerInput
import com.weltario.sxchatapp.ui.await
import com.weltario.sxchatapp.ui.fragments.newRoom
import com.weltario.sxchatapp.ui.fragments.page
import com.weltario.sxchatapp.ui.fragments.tapRow
import com.weltario.sxchatapp.ui.fragments.texts
import com.weltario.sxchatapp.ui.fragments.view
import com.weltario.sxchatapp.ui.seeText
import com.weltario.sxchatapp.ui.tap
import com.weltario.sxchatapp.ui.tapText
import com.weltario.sxchatapp.ui.tapRow as tapListRow
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Adding friends from the "+" menu, the new friends page, and another user's profile. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AddFriendAndProfileTest {
    private val host = AppHost()
    private val me = host.newUser("13800000001", "Me")
    private val bob = host.newUser("13800000002", "Bob")
    private val carol = host.newUser("13800000003", "Carol")

    @After
    fun tearDown() = host.close()

    /**
     * Makes "Me" friends with each given user, signs in and launches, then waits until each friend
     * has a local row. With no friends given, the wait ends at once because all() on an empty
     * array is true.
     */
    private fun start(vararg friends: com.weltario.sxchatapp.server.ServerState.User) {
        friends.forEach { host.befriend(me, it) }
        host.storeLogin(me)
        host.launch()
        host.waitFor("the contacts") { friends.all { FriendDao.getInstance().getFriend(me.userId, it.userId) != null } }
    }

    private fun tab(id: Int) {
        // Switching tabs goes through the bottom navigation's selected item, and idle lets the new
        // fragment come up before the next lookup.
        host.main!!.get().findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = id
        host.idle()
    }

    /**
     * Types a phone number, fires the search action and waits for the number among the results. It
     * then runs the main looper one second ahead before tapping btn_action in the first matching
     * row.
     */
    private fun searchAndAdd(phone: String) {
        val box = host.view(R.id.et_search) as EditText
        box.setText(phone)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        host.await("$phone found") { phone in host.texts(R.id.ry_search) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.view(R.id.ry_search).findViewById<View>(R.id.btn_action).performClick()
    }

    /**
     * Reads the page title, which the chat shows as the friend's name or remark.
     */
    private fun title() = (host.view(R.id.tv_page_title) as TextView).text.toString()

    @Test
    fun thePlusMenuAddsAUserWhoVerifiesAndOneWhoDoesNot() {
        // Carol is set not to require verification. Bob keeps the default, so the two adds take
        // different paths.
        carol.settings["friendsVerify"] = 0
        start()
        // Bob's ImPeer is created before the search so the request sent to him can be read with
        // next.
        val peer = ImPeer(host, bob.userId)
        host.tap(R.id.iv_add)
        host.tap(R.id.rl_add_friend)
        host.tap(R.id.search_layout)
        searchAndAdd(bob.telephone)
        // The add to Bob goes out as a NEW_FRIEND frame of type 500.
        assertEquals(500, peer.next(ImFrame.NEW_FRIEND).type)
        searchAndAdd(carol.telephone)
        // The add to Carol needs no answer from her: the server must show both users as friends.
        host.await("friends on the server") { host.state.areFriends(me.userId, carol.userId) }
        // the confirmed add opens a conversation with Carol, none with myself
        host.await("Carol's conversation") { FriendDao.getInstance().getFriend(me.userId, carol.userId)?.content == host.app.getString(R.string.be_friendand_chat) }
        assertEquals(null, FriendDao.getInstance().getFriend(me.userId, me.userId))
        // Bob's server relation stays at status 1 until he answers.
        assertEquals(1, host.state.friend(me.userId, bob.userId).status)
        // the request sent to Bob: his row by the name the search showed; he agrees, and he is a contact by name
        host.nav.popBackStack(R.id.msgFragment, false)
        host.await("Bob's row") { "Bob" in host.texts(R.id.ry_msg) }
        // Bob answers with type 501, after which the local row for him must reach status 2.
        peer.send(ImFrame.NEW_FRIEND, JSONObject().put("type", 501).put("fromUserId", bob.userId).put("fromUserName", "Bob")
            .put("toUserId", me.userId).put("packetId", "ok1").put("timeSend", System.currentTimeMillis()))
        host.await("Bob a friend") { FriendDao.getInstance().getFriend(me.userId, bob.userId)?.status == 2 }
        tab(R.id.contactsFragment)
        // The contacts list must then hold both Carol and Bob by name.
        host.await("Carol and Bob among the contacts") { host.texts(R.id.ry_contact).containsAll(listOf("Carol", "Bob")) }
    }

    @Test
    fun aRequestShowsAsABadgeAndIsAgreedTo() {
        start()
        tab(R.id.contactsFragment)
        val peer = ImPeer(host, bob.userId)
        // An incoming request of type 500 with a greeting in content, which the new-friends list
        // shows later.
        peer.send(ImFrame.NEW_FRIEND, JSONObject().put("type", 500).put("fromUserId", bob.userId).put("fromUserName", "Bob")
            .put("toUserId", me.userId).put("content", "hi, Bob here").put("packetId", "req1").put("timeSend", System.currentTimeMillis()))
        // getOrCreateBadge returns the badge on the contacts item, so its count and visibility can
        // be polled.
        val badge = host.main!!.get().findViewById<BottomNavigationView>(R.id.bottom_nav).getOrCreateBadge(R.id.contactsFragment)
        host.await("the contacts badge") { badge.isVisible && badge.number == 1 }
        // the open contacts tab's count follows
        host.await("the new-friends count") { (host.view(R.id.ct_new_friend).findViewById<View>(R.id.tv_count) as TextView).text.toString() == "1" }
        // Opening the new-friends page lists the request and must hide the bottom badge.
        host.view(R.id.ct_new_friend).performClick()
        host.await("the request listed") { "hi, Bob here" in host.texts(R.id.ry_friend) }
        host.await("the badge cleared") { !badge.isVisible }
        // Tapping the agree label in the row makes the two users friends on the server and sends
        // Bob a frame of type 501.
        host.tapText("通过")
        host.await("friends on the server") { host.state.areFriends(me.userId, bob.userId) }
        assertEquals(501, peer.next(ImFrame.NEW_FRIEND).type)
        host.await("the request shows as passed") { "已通过对方的好友验证" in host.texts(R.id.ry_friend) }
        // Locally, Bob's row reaches status 2, the same value the previous test waits for after
        // Bob agrees.
        assertEquals(2, FriendDao.getInstance().getFriend(me.userId, bob.userId).status)
    }

    @Test
    fun aReceivedCardOpensTheProfileWhoseRemarkRenamesTheChat() {
        // Bob is a friend from the start, so FriendDao has a row to open the chat with.
        start(bob)
        host.navigate(R.id.chatFragment, bundleOf("friend" to FriendDao.getInstance().getFriend(me.userId, bob.userId)))
        // Bob sends his own card
        val card = ChatMessage().apply {
            // Type 8 is a card; objectId names the user on the card, here Bob himself.
            type = 8; fromUserId = bob.userId; fromUserName = "Bob"; toUserId = me.userId
            objectId = bob.userId; content = "Bob"; packetId = "card1"; timeSend = System.currentTimeMillis()
        }
        ImPeer(host, bob.userId).send(ImFrame.CHAT, card.toJsonString())
        val list = host.view(R.id.ry_chat) as RecyclerView
        host.await("the card shown") { (list.adapter?.itemCount ?: 0) > 0 }
        // The last adapter position is tapped, since the card is the newest row in the chat.
        host.tapListRow(list, list.adapter!!.itemCount - 1)
        host.await("Bob's profile") { host.nav.currentDestination?.id == R.id.userInfoFragment && "13800000002" in texts(host.page) }
        // The top-right menu leads to the remark entry, and answerInput types "Bobby" and confirms
        // it.
        host.tap(R.id.iv_right)
        host.tap(R.id.rl_remark)
        host.answerInput("Bobby")
        host.await("the remark on the server") { host.state.friend(me.userId, bob.userId).remarkName == "Bobby" }
        host.seeText("Bobby")
        // Going back from the profile returns to the chat, whose title must now show the remark
        // instead of the nickname.
        host.main!!.get().onBackPressedDispatcher.onBackPressed()
        host.await("the chat titled with the remark") { host.nav.currentDestination?.id == R.id.chatFragment && title() == "Bobby" }
    }

    @Test
    fun aMembersProfileBlocksThemAndTheBlackListShowsThem() {
        // "Me" owns the room and Carol is its member. start also makes them friends so the profile
        // can block her.
        val room = host.newRoom(me, "Team", carol)
        start(carol)
        host.await("the room stored") { FriendDao.getInstance().getFriend(me.userId, room.jid) != null }
        val peer = ImPeer(host, carol.userId)
        // The group settings page takes the user id and the room jid as toUserId.
        host.navigate(R.id.action_to_group_setting, bundleOf("userId" to me.userId, "toUserId" to room.jid))
        host.tapRow(host.view(R.id.ry_members), "Carol")
        host.await("Carol's profile") { host.nav.currentDestination?.id == R.id.userInfoFragment }
        // Blocking sets blacklist to 1 in the server relation and sends Carol a NEW_FRIEND frame
        // of type 507.
        host.tap(R.id.btn_add_black)
        host.await("blocked on the server") { host.state.friend(me.userId, carol.userId).blacklist == 1 }
        assertEquals(507, peer.next(ImFrame.NEW_FRIEND).type)
        host.navigate(R.id.blackListFragment)
        host.await("Carol on the black list") { "Carol" in host.texts(R.id.ry_black_list) }
    }

    @Test
    fun aScannedCodeOpensTheProfileToChatAndDelete() {
        start(bob)
        val peer = ImPeer(host, bob.userId)
        host.navigate(R.id.action_to_scan)
        val scanner = host.view(R.id.scan_view) as ScannerView
        // the camera stand-in reads nothing itself: hand its callback what a camera would read
        val callback = ScannerView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(scanner) as ScannerView.Callback
        // A user link: the server URL with action=user and Bob's id.
        callback.result("${host.server.url}/?action=user&userId=${bob.userId}")
        host.await("Bob's profile") { host.nav.currentDestination?.id == R.id.userInfoFragment && "13800000002" in texts(host.page) }
        // Sending a message from the profile opens a chat titled "Bob". Back then returns to the
        // profile.
        host.tap(R.id.ll_send_msg)
        host.await("the chat with Bob") { host.nav.currentDestination?.id == R.id.chatFragment && title() == "Bob" }
        host.main!!.get().onBackPressedDispatcher.onBackPressed()
        host.await("the profile again") { host.nav.currentDestination?.id == R.id.userInfoFragment }
        host.tap(R.id.iv_right)
        // Deleting ends the friendship on the server, sends Bob a frame of type 505 and removes
        // his local row, so the contacts list drops him.
        host.tap(R.id.rl_delete)
        host.await("no longer friends on the server") { !host.state.areFriends(me.userId, bob.userId) }
        assertEquals(505, peer.next(ImFrame.NEW_FRIEND).type)
        host.await("the friend row gone") { FriendDao.getInstance().getFriend(me.userId, bob.userId) == null }
        tab(R.id.contactsFragment)
        host.await("the contacts without Bob") { "Bob" !in host.texts(R.id.ry_contact) }
    }
}
