package com.weltario.sxchatapp.ui.fragments.chat

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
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
import com.weltario.sxchatapp.ui.seeText
import com.weltario.sxchatapp.ui.tap
import com.weltario.sxchatapp.ui.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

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
        host.waitFor("the contacts") { FriendDao.getInstance().getFriend(me.userId, bob.userId) != null }
        return FriendDao.getInstance().getFriend(me.userId, bob.userId)
    }

    private fun openChat(friend: Friend): JolnChatFragment {
        host.navigate(R.id.chatFragment, bundleOf("friend" to friend))
        return host.main!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as JolnChatFragment
    }

    private fun shown(chat: JolnChatFragment) = (chat.mBinding.ryChat.adapter as ChatAdapter).items.map { it.content }

    private fun message(from: ServerState.User, to: String, content: String, type: Int = 1, time: Long = System.currentTimeMillis()) =
        ChatMessage().apply {
            this.type = type; fromUserId = from.userId; fromUserName = from.nickName; toUserId = to; this.content = content
            packetId = ServerState.uuidHex(); timeSend = time
        }

    private fun row(list: RecyclerView, position: Int): View {
        host.await("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun anEmojiFromThePanelIsSent() {
        val chat = openChat(start())
        val peer = ImPeer(host, bob.userId)
        host.tap(R.id.iv_emoji)
        row(host.view(R.id.ry_expression), 0).performClick()
        host.tap(R.id.tv_send)
        assertEquals(SmileyParser2.Smilies.getTexts()[0], peer.next(ImFrame.CHAT).content)
        assertEquals(listOf(SmileyParser2.Smilies.getTexts()[0]), shown(chat))
    }

    @Test
    fun messagesOnlyOnTheServerLoadOnPull() {
        val friend = start()
        for ((i, text) in listOf("first", "second").withIndex()) {
            val m = message(bob, me.userId, text, time = 1000L + i)
            host.state.saveMessage(m.packetId, bob.userId, "Bob", me.userId, false, 1, text, m.timeSend, m.toJsonString())
        }
        val chat = openChat(friend)
        assertEquals(emptyList<String>(), shown(chat))
        chat.mBinding.refreshLayout.autoRefresh()
        host.await("loaded from the server") { shown(chat) == listOf("first", "second") }
        assertEquals(2, ChatMessageDao.getInstance().getOneGroupChatMessages(mutableListOf(), me.userId, bob.userId, Long.MAX_VALUE, 9).size)
    }

    @Test
    fun aWithdrawnMessageLeavesTheOtherSide() {
        val chat = openChat(start())
        val peer = ImPeer(host, bob.userId)
        chat.mBinding.chatInputPanel.getEditText().setText("oops")
        chat.mBinding.chatInputPanel.getEditText().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND)
        val sent = peer.next(ImFrame.CHAT)
        host.await("on the server") { host.state.message(sent.packetId) != null }
        chat.withdrawMsg(sent.packetId, 0, chat.mBinding.ryChat)
        val withdraw = peer.next(ImFrame.CHAT)
        assertEquals(202 to sent.packetId, withdraw.type to withdraw.content)
        // and Bob withdrawing his own message takes it out of my chat
        val his = message(bob, me.userId, "his")
        peer.send(ImFrame.CHAT, his.toJsonString())
        host.await("his shown") { shown(chat) == listOf("his") }
        peer.send(ImFrame.CHAT, message(bob, me.userId, his.packetId, type = 202).toJsonString())
        host.await("his withdrawn") { shown(chat).isEmpty() }
        assertEquals(null, ChatMessageDao.getInstance().findMsgById(me.userId, bob.userId, his.packetId))
    }

    @Test
    fun aFailedMessageIsResentByATapOnItsMark() {
        val chat = openChat(start())
        val peer = ImPeer(host, bob.userId)
        host.state.relation(bob.userId, me.userId).blacklist = 1
        chat.mBinding.chatInputPanel.getEditText().setText("again")
        chat.mBinding.chatInputPanel.getEditText().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND)
        val mark = row(chat.mBinding.ryChat, 0).findViewById<ImageView>(R.id.iv_fail)
        host.await("failed") { mark.isShown }
        host.state.relation(bob.userId, me.userId).blacklist = 0
        mark.performClick()
        val got = peer.next(ImFrame.CHAT)
        assertEquals("again" to (chat.mBinding.ryChat.adapter as ChatAdapter).items.single().packetId, got.content to got.packetId)
        host.await("delivered") { ChatMessageDao.getInstance().findMsgById(me.userId, bob.userId, got.packetId)?.messageState == 1 }
        assertTrue(!row(chat.mBinding.ryChat, 0).findViewById<ImageView>(R.id.iv_fail).isShown)
    }

    @Test
    fun aCollectedTextAndImageShowAsTextAndImage() {
        val chat = openChat(start())
        val peer = ImPeer(host, bob.userId)
        peer.send(ImFrame.CHAT, message(bob, me.userId, "keep me").toJsonString())
        peer.send(ImFrame.CHAT, message(bob, me.userId, host.server.url + "/file/a.png", type = 2).toJsonString())
        host.await("both shown") { shown(chat).size == 2 }
        chat.collectMsg("", 0, chat.mBinding.ryChat)
        chat.collectMsg("", 1, chat.mBinding.ryChat)
        host.await("collected") { host.state.collections.size == 2 }
        host.navigate(R.id.collectFragment)
        val list = host.view<RecyclerView>(R.id.ry_data)
        host.await("two favourites") { list.adapter!!.itemCount == 2 }
        val rows = (0..1).map { row(list, it) }
        val text = rows.single { it.findViewById<View>(R.id.tv_msg_content).isVisible }
        assertEquals("keep me", text.findViewById<android.widget.TextView>(R.id.tv_msg_content).text.toString())
        assertTrue(rows.single { it != text }.findViewById<View>(R.id.iv_image).isVisible)
    }

    @Test
    fun aMergedHistoryShowsItsLabelInTheList() {
        start()
        ImPeer(host, bob.userId).send(ImFrame.CHAT, message(bob, me.userId, "[\"{}\"]", type = 85).toJsonString())
        host.seeText(host.app.getString(R.string.msg_chat_history))
    }

    @Test
    fun aMessageOutsideTheOpenChatNotifiesUnlessSwitchedOff() {
        val carol = host.newUser("13800000003", "Carol")
        host.befriend(me, carol)
        start()
        val chat = openChat(FriendDao.getInstance().getFriend(me.userId, carol.userId))
        val (fromBob, fromCarol) = ImPeer(host, bob.userId) to ImPeer(host, carol.userId)
        val manager = host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = { shadowOf(manager).allNotifications.filter { it.channelId == "msg" } }
        fromCarol.send(ImFrame.CHAT, message(carol, me.userId, "in the open chat").toJsonString())
        host.await("in the chat") { shown(chat).isNotEmpty() }
        fromBob.send(ImFrame.CHAT, message(bob, me.userId, "hello").toJsonString())
        host.await("a notification") { shown().isNotEmpty() }
        assertEquals(listOf("Bob" to "hello"), shown().map {
            it.extras.getString(Notification.EXTRA_TITLE) to it.extras.getCharSequence(Notification.EXTRA_TEXT).toString()
        })
        // 消息通知 off in Settings: none
        host.navigate(R.id.settingFragment)
        host.view<View>(R.id.siv_notification).findViewById<View>(R.id.sb_check).performClick()
        manager.cancelAll()
        val later = message(bob, me.userId, "later")
        fromBob.send(ImFrame.CHAT, later.toJsonString())
        host.await("stored") { ChatMessageDao.getInstance().findMsgById(me.userId, bob.userId, later.packetId) != null }
        host.idle()
        assertEquals(0, shown().size)
    }
}
