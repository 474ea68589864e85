/*
 * Robolectric tests of parts of the chat page and what surrounds it: the emoji panel, history held
 * only on the server, withdrawing, resending a failed message, collecting into favourites, the
 * merged-history label and message notifications. Each test starts signed in as Me with Bob as a
 * friend and waits until FriendDao holds Bob; most then open the chat by navigating to
 * chatFragment with that Friend. ImPeer acts as a contact's connection: send delivers a frame to
 * the app, and next reads the next frame the app sent to that contact. Assertions therefore check
 * both what went out and what the chat adapter holds. Messages are built as ChatMessage objects
 * with a new packetId each and serialised with toJsonString.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.weltario.sxchatapp.AppHost
import com.weltario.sxchatapp.ImPeer
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.db.SmileyParser2
import com.weltario.sxchatapp.db.bean.Friend
import com.weltario.sxchatapp.db.dao.ChatMessageDao
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.im.ImFrame
import com.weltario.sxchatapp.im.entity.ChatMessage
import com.weltario.sxchatapp.server.ServerState
import com.weltario.sxchatapp.ui.await
import com.weltario.sxchatapp.ui.fragments.page
import com.weltario.sxchatapp.ui.fragments.tapRow
import com.weltario.sxchatapp.ui.fragments.texts
import com.weltario.sxchatapp.ui.fragments.windowView
import com.weltario.sxchatapp.ui.seeText
import com.weltario.sxchatapp.ui.tap
import com.weltario.sxchatapp.ui.tapRow
import com.weltario.sxchatapp.ui.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Emoji, server history, withdraw, resend, collect, the history label and notifications. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ChatPagePiecesTest {
    private val host = AppHost()
    private val me = host.newUser("13800000001", "Me")
    private val bob = host.newUser("13800000002", "Bob")

    @After
    fun tearDown() = host.close()

    /** Me, logged in with Bob as a friend, on the conversation list. */
    private fun start(): Friend {
        host.befriend(me, bob)
        host.storeLogin(me)
        host.launch()
        // The Friend is read again after the wait, so the one returned is the row the app stored.
        host.waitFor("the contacts") { FriendDao.getInstance().getFriend(me.userId, bob.userId) != null }
        return FriendDao.getInstance().getFriend(me.userId, bob.userId)
    }

    /**
     * primaryNavigationFragment is the fragment the NavHost shows now; the cast fails if the
     * navigation did not reach the chat.
     */
    private fun openChat(friend: Friend): JolnChatFragment {
        host.navigate(R.id.chatFragment, bundleOf("friend" to friend))
        return host.main!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as JolnChatFragment
    }

    /**
     * Reads the adapter's items in order, not the drawn rows, so rows that are not laid out count
     * too.
     */
    private fun shown(chat: JolnChatFragment) = (chat.mBinding.ryChat.adapter as ChatAdapter).items.map { it.content }

    /**
     * Defaults to type 1 and the current time; each call gets a new packetId from uuidHex.
     */
    private fun message(from: ServerState.User, to: String, content: String, type: Int = 1, time: Long = System.currentTimeMillis()) =
        ChatMessage().apply {
            this.type = type; fromUserId = from.userId; fromUserName = from.nickName; toUserId = to; this.content = content
            packetId = ServerState.uuidHex(); timeSend = time
        }

    private fun row(list: RecyclerView, position: Int): View {
        // The holder is null until the row is laid out; the wait makes the !! below hold.
        host.await("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Long-presses row [position] of the chat and taps the menu item reading [item]. */
    private fun pick(chat: JolnChatFragment, position: Int, item: Int) {
        // The long press opens the menu in its own window, which windowView finds across all
        // windows.
        row(chat.mBinding.ryChat, position).performLongClick()
        val menu = host.windowView(R.id.ry_item)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the menu drops taps that come too soon
        // The menu item is matched by the text of its string resource, as the row shows it.
        host.tapRow(menu, host.app.getString(item))
        host.idle()
    }

    /** Taps the favourites tab titled [title]; the list of its page. */
    private fun favourites(title: Int): RecyclerView {
        // single() below throws unless exactly one tab has the wanted title.
        val tabs = host.view<TabLayout>(R.id.tab_layout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == host.app.getString(title) }.view.performClick()
        val pager = host.page.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0. The page for currentItem
        // is looked up there and its ry_data list returned, or null while the page is not bound.
        val page = { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView?.findViewById<RecyclerView>(R.id.ry_data) }
        // Waits until the selected tab and the pager agree and the page's list has at least one
        // item, so an empty first load is not taken as loaded.
        host.await("the ${host.app.getString(title)} page loaded") { tabs.selectedTabPosition == pager.currentItem && (page()?.adapter?.itemCount ?: 0) > 0 }
        return page()!!
    }

    @Test
    fun anEmojiFromThePanelIsSent() {
        val chat = openChat(start())
        val peer = ImPeer(host, bob.userId)
        host.tap(R.id.iv_emoji)
        row(host.view(R.id.ry_expression), 0).performClick()
        host.tap(R.id.tv_send)
        // The panel's first emoji is sent as the first of SmileyParser2's texts, and the chat
        // holds that same text.
        assertEquals(SmileyParser2.Smilies.getTexts()[0], peer.next(ImFrame.CHAT).content)
        assertEquals(listOf(SmileyParser2.Smilies.getTexts()[0]), shown(chat))
    }

    @Test
    fun messagesOnlyOnTheServerLoadOnPull() {
        val friend = start()
        for ((i, text) in listOf("first", "second").withIndex()) {
            val m = message(bob, me.userId, text, time = 1000L + i)
            // Held only on the server, with the whole message as JSON beside its fields. Times
            // 1000 and 1001 keep "first" before "second".
            host.state.saveMessage(m.packetId, bob.userId, "Bob", me.userId, false, 1, text, m.timeSend, m.toJsonString())
        }
        val chat = openChat(friend)
        // Opening the chat alone shows nothing: the server's messages arrive only with a pull.
        assertEquals(emptyList<String>(), shown(chat))
        // autoRefresh starts the pull as a user's drag would.
        chat.mBinding.refreshLayout.autoRefresh()
        host.await("loaded from the server") { shown(chat) == listOf("first", "second") }
        // The pulled messages are also stored locally: reading up to 9 before Long.MAX_VALUE
        // returns both.
        assertEquals(2, ChatMessageDao.getInstance().getOneGroupChatMessages(mutableListOf(), me.userId, bob.userId, Long.MAX_VALUE, 9).size)
    }

    /** The texts of the conversation list's first row. */
    private fun firstRow(): List<String> =
        (host.page.findViewById<View>(R.id.ry_msg) as android.view.ViewGroup).getChildAt(0)?.let { texts(it) } ?: listOf()

    /** As Bob's app withdraws: off the server (deleteType 2), then type 202 to me. */
    private fun bobWithdraws(peer: ImPeer, packetId: String) {
        synchronized(host.state) { host.state.messages.remove(host.state.message(packetId)) }
        // The withdraw frame carries the withdrawn packetId as its content, the same form the app
        // sends when it withdraws, as checked below.
        peer.send(ImFrame.CHAT, message(bob, me.userId, packetId, type = 202).toJsonString())
    }

    @Test
    fun aWithdrawnMessageLeavesTheOtherSideAndItsRow() {
        start()
        val peer = ImPeer(host, bob.userId)
        // Bob withdraws the newer of two unread messages: the row shows the older one, counted once
        val first = message(bob, me.userId, "first")
        // One millisecond later, so "second" is the newer of the two.
        val second = message(bob, me.userId, "second", time = first.timeSend + 1)
        peer.send(ImFrame.CHAT, first.toJsonString())
        peer.send(ImFrame.CHAT, second.toJsonString())
        // The row shows the newest message, "second", with an unread count of 2.
        host.await("both unread") { firstRow().containsAll(listOf("second", "2")) }
        bobWithdraws(peer, second.packetId)
        // After the withdraw the row falls back to "first", and the count drops to 1 with the
        // message.
        host.await("the first again") { firstRow().containsAll(listOf("first", "1")) }
        host.tapRow(host.view<RecyclerView>(R.id.ry_msg), 0)
        val chat = host.main!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as JolnChatFragment
        chat.mBinding.chatInputPanel.getEditText().setText("oops")
        // IME_ACTION_SEND sends the text as the keyboard's send key would.
        chat.mBinding.chatInputPanel.getEditText().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND)
        val sent = peer.next(ImFrame.CHAT)
        // The withdraw is picked only after the server holds the message.
        host.await("on the server") { host.state.message(sent.packetId) != null }
        // Position 1: "first" is at 0 and the sent "oops" at 1.
        pick(chat, 1, R.string.str_pop_withdraw)
        val withdraw = peer.next(ImFrame.CHAT)
        // The app's withdraw is type 202, with the withdrawn packetId as its content.
        assertEquals(202 to sent.packetId, withdraw.type to withdraw.content)
        // and Bob withdrawing his own message takes it out of my chat; read there, it was never unread
        val his = message(bob, me.userId, "his")
        peer.send(ImFrame.CHAT, his.toJsonString())
        // Only "first" and "his" remain: "oops" left the chat when it was withdrawn.
        host.await("his shown") { shown(chat) == listOf("first", "his") }
        assertEquals(0, FriendDao.getInstance().getFriend(me.userId, bob.userId).unReadNum)
        bobWithdraws(peer, his.packetId)
        host.await("his withdrawn") { shown(chat) == listOf("first") }
        // The withdrawal removes the local copy as well, so findMsgById returns null.
        assertEquals(null, ChatMessageDao.getInstance().findMsgById(me.userId, bob.userId, his.packetId))
        host.nav.popBackStack(R.id.msgFragment, false)
        host.await("the row shows the first, read") { firstRow().contains("first") }
        // No "1" badge: the unread count did not come back with the row.
        assertTrue("1" !in firstRow())
    }

    @Test
    fun aFailedMessageIsResentByATapOnItsMark() {
        val chat = openChat(start())
        val peer = ImPeer(host, bob.userId)
        // With blacklist set to 1 on Bob's relation to Me, the send fails and shows iv_fail; the
        // mark must be shown before it is tapped.
        host.state.relation(bob.userId, me.userId).blacklist = 1
        chat.mBinding.chatInputPanel.getEditText().setText("again")
        chat.mBinding.chatInputPanel.getEditText().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND)
        val mark = row(chat.mBinding.ryChat, 0).findViewById<ImageView>(R.id.iv_fail)
        host.await("failed") { mark.isShown }
        // Cleared again so the resend can go through.
        host.state.relation(bob.userId, me.userId).blacklist = 0
        mark.performClick()
        val got = peer.next(ImFrame.CHAT)
        // The resend reuses the packetId of the only item in the chat, so no second message is
        // added.
        assertEquals("again" to (chat.mBinding.ryChat.adapter as ChatAdapter).items.single().packetId, got.content to got.packetId)
        // messageState 1 on the local row marks it delivered.
        host.await("delivered") { ChatMessageDao.getInstance().findMsgById(me.userId, bob.userId, got.packetId)?.messageState == 1 }
        // The row is looked up again, because its holder may have been rebound since the failure.
        assertTrue(!row(chat.mBinding.ryChat, 0).findViewById<ImageView>(R.id.iv_fail).isShown)
    }

    @Test
    fun aCollectedTextAndImageShowAsTextAndImage() {
        val chat = openChat(start())
        val peer = ImPeer(host, bob.userId)
        peer.send(ImFrame.CHAT, message(bob, me.userId, "keep me").toJsonString())
        // An image message whose content is a /file/ URL on the server.
        peer.send(ImFrame.CHAT, message(bob, me.userId, host.server.url + "/file/a.png", type = 2).toJsonString())
        host.await("both shown") { shown(chat).size == 2 }
        // Items are collected one at a time, waiting for the server's count to reach 1 before the
        // second.
        pick(chat, 0, R.string.str_pop_collect)
        host.await("the text collected") { host.state.collections.size == 1 }
        pick(chat, 1, R.string.str_pop_collect)
        host.await("both collected") { host.state.collections.size == 2 }
        host.navigate(R.id.collectFragment)
        val texts = favourites(R.string.s_text)
        assertEquals(1, texts.adapter!!.itemCount)
        // takeIf turns a hidden text view into null, whose text reads "null" and fails the check.
        assertEquals("keep me", row(texts, 0).findViewById<TextView>(R.id.tv_msg_content).takeIf { it.isVisible }?.text.toString())
        val images = favourites(R.string.s_image)
        assertEquals(1, images.adapter!!.itemCount)
        assertTrue(row(images, 0).findViewById<View>(R.id.iv_image).isVisible)
    }

    @Test
    fun aMergedHistoryShowsItsLabelInTheList() {
        start()
        // Type 85 with content that is a JSON array of one string, "{}"; the conversation list
        // shows the msg_chat_history label for it.
        ImPeer(host, bob.userId).send(ImFrame.CHAT, message(bob, me.userId, "[\"{}\"]", type = 85).toJsonString())
        host.seeText(host.app.getString(R.string.msg_chat_history))
    }

    @Test
    fun aMessageOutsideTheOpenChatNotifiesUnlessSwitchedOff() {
        val carol = host.newUser("13800000003", "Carol")
        host.befriend(me, carol)
        start()
        // The open chat is Carol's, so Bob's messages arrive outside it.
        val chat = openChat(FriendDao.getInstance().getFriend(me.userId, carol.userId))
        val (fromBob, fromCarol) = ImPeer(host, bob.userId) to ImPeer(host, carol.userId)
        val manager = host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Only notifications on the "msg" channel count.
        val shown = { shadowOf(manager).allNotifications.filter { it.channelId == "msg" } }
        fromCarol.send(ImFrame.CHAT, message(carol, me.userId, "in the open chat").toJsonString())
        // Carol's message appears in the open chat; since only Bob's notification is expected
        // below, hers raised none.
        host.await("in the chat") { shown(chat).isNotEmpty() }
        fromBob.send(ImFrame.CHAT, message(bob, me.userId, "hello").toJsonString())
        host.await("a notification") { shown().isNotEmpty() }
        // The title is the sender's nickname and the text is the message content.
        assertEquals(listOf("Bob" to "hello"), shown().map {
            it.extras.getString(Notification.EXTRA_TITLE) to it.extras.getCharSequence(Notification.EXTRA_TEXT).toString()
        })
        // 消息通知 off in Settings: none
        host.navigate(R.id.settingFragment)
        host.view<View>(R.id.siv_notification).findViewById<View>(R.id.sb_check).performClick()
        // Earlier notifications are cleared, so the count below sees only what follows.
        manager.cancelAll()
        val later = message(bob, me.userId, "later")
        fromBob.send(ImFrame.CHAT, later.toJsonString())
        // Waiting until the message is stored shows it was handled, so zero notifications is not
        // merely early.
        host.await("stored") { ChatMessageDao.getInstance().findMsgById(me.userId, bob.userId, later.packetId) != null }
        host.idle()
        assertEquals(0, shown().size)
    }
}
