/*
 * Tests the chat page against the IM and HTTP server run by AppHost, with the other side played by
 * Peer, a raw socket client. A Peer reads the salt, authenticates and starts a daemon reader that
 * queues every frame. next drains that queue while the main looper runs, until it finds a frame of
 * the wanted command. start sets me up logged in with Bob as a friend. openChat navigates to the
 * chat and returns the fragment, and type sends text as the IME send action would. Every socket
 * opened is closed in tearDown before the host.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.weltario.sxchatapp.AppHost
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.databinding.FragmentChatBinding
import com.weltario.sxchatapp.db.bean.Friend
import com.weltario.sxchatapp.db.dao.ChatMessageDao
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.im.ImFrame
import com.weltario.sxchatapp.im.entity.ChatMessage
import com.weltario.sxchatapp.server.ServerState
import com.weltario.sxchatapp.ui.fragments.GroupSendFragment
import java.io.BufferedInputStream
import java.net.Socket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The chat page against the stand-in server, with the friend on an IM client of their own. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class JolnChatFragmentTest {
    private val host = AppHost()
    private val me = host.newUser("13800000001", "Me")
    private val bob = host.newUser("13800000002", "Bob")
    private val sockets = mutableListOf<Socket>()

    @After
    fun tearDown() {
        // Closing a socket ends its reader thread through the exception that runCatching swallows.
        sockets.forEach { it.close() }
        host.close()
    }

    /** Bob's own client, speaking the IM frames by hand. */
    private inner class Peer(userId: String) {
        /**
         * Added to sockets, so tearDown closes it.
         */
        private val socket = Socket("127.0.0.1", host.server.imPort).also { sockets += it }
        private val input = BufferedInputStream(socket.getInputStream())
        /**
         * Read before anything else. Every frame on this socket is written and read with it.
         */
        private val salt = ImFrame.readSalt(input)
        private val frames = LinkedBlockingQueue<ImFrame>()

        init {
            send(ImFrame.AUTH, JSONObject().put("userId", userId).put("password", AppHost.PASSWORD).put("resource", "web"))
            // Daemon, so a reader still blocked cannot keep the JVM alive. The loop only stops
            // when a read throws.
            thread(isDaemon = true) { runCatching { while (true) frames.add(ImFrame.read(input, salt)) } }
            // Takes the first frame after AUTH or gives up after ten seconds. The result is
            // dropped, so a missing reply is not an error here.
            frames.poll(10, TimeUnit.SECONDS)
        }

        /**
         * The body is sent as its toString, which suits both a JSONObject and a String.
         */
        fun send(command: Short, body: Any) = ImFrame.write(socket.getOutputStream(), salt, command, body.toString())

        /** The next frame of this command, the app's main looper running meanwhile. */
        fun next(command: Short): ChatMessage {
            var got: ImFrame? = null
            // Frames of other commands are polled and discarded. The wait ends only when the
            // lambda has set got, so got!! cannot be null below.
            host.waitFor("IM frame $command") { frames.poll()?.takeIf { it.command == command }?.also { got = it } != null }
            return ChatMessage(got!!.body)
        }
    }

    /**
     * Extra pairs are spread into the same bundle as the friend.
     */
    private fun openChat(friend: Friend, vararg args: Pair<String, Any>): JolnChatFragment {
        host.navigate(R.id.chatFragment, bundleOf("friend" to friend, *args))
        return host.main!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as JolnChatFragment
    }

    /** Me, logged in with Bob as a friend; the app has loaded its contacts. */
    private fun start(): Friend {
        host.befriend(me, bob)
        host.storeLogin(me)
        host.launch()
        host.waitFor("the contacts") { FriendDao.getInstance().getFriend(me.userId, bob.userId) != null }
        return FriendDao.getInstance().getFriend(me.userId, bob.userId)
    }

    private fun type(page: FragmentChatBinding, text: String) {
        page.chatInputPanel.getEditText().apply { setText(text) }.onEditorAction(EditorInfo.IME_ACTION_SEND)
        // Lets the main looper process the send before the caller checks anything.
        host.idle()
    }

    /**
     * The contents of the chat adapter's items, in list order.
     */
    private fun shown(chat: JolnChatFragment) = (chat.mBinding.ryChat.adapter as ChatAdapter).items.map { it.content }

    @Test
    fun typedTextReachesTheFriendIsStoredAndShows() {
        val chat = openChat(start())
        // Connected before typing, so the message frame lands in this Peer's queue.
        val peer = Peer(bob.userId)
        type(chat.mBinding, "hello bob")
        val got = peer.next(ImFrame.CHAT)
        assertEquals("hello bob" to me.userId, got.content to got.fromUserId)
        assertEquals(listOf("hello bob"), shown(chat))
        // The stored message's messageState reaches 1 once the send is acknowledged.
        host.waitFor("delivered") { ChatMessageDao.getInstance().findMsgById(me.userId, bob.userId, got.packetId)?.messageState == 1 }
    }

    @Test
    fun aMessageFromTheFriendOrFromMyOtherDeviceShows() {
        val chat = openChat(start())
        // Bob's client, then my own on the web: MainActivity takes the latter under my id
        for ((from, content) in listOf(bob.userId to "hi me", me.userId to "sent from the web")) {
            val message = ChatMessage().apply {
                // Bob's message is addressed to me, and my web message is addressed to Bob.
                type = 1; fromUserId = from; toUserId = if (from == me.userId) bob.userId else me.userId
                this.content = content; packetId = "p$from"; timeSend = System.currentTimeMillis()
            }
            // A new connection per sender. For my own id this is a second session of mine beside
            // the app's.
            Peer(from).send(ImFrame.CHAT, message.toJsonString())
            host.waitFor("shown") { shown(chat).lastOrNull() == content }
        }
        assertEquals(listOf("hi me", "sent from the web"), shown(chat))
    }

    @Test
    fun aRoomMessageReachesTheOtherMembers() {
        start()
        // The room is built by hand in the server model, then stored locally as a Friend with
        // roomFlag 1, so no launch-time sync is needed.
        val room = ServerState.Room().apply { id = host.state.newRoomId(); jid = ServerState.uuidHex(); name = "team" }
        for (id in listOf(me.userId, bob.userId)) room.members[id] = ServerState.Member().apply { userId = id; nickname = id }
        host.state.rooms[room.id] = room
        FriendDao.getInstance().createOrUpdateFriend(Friend().apply {
            ownerId = me.userId; userId = room.jid; roomId = room.id; nickName = room.name; roomFlag = 1
        })
        val chat = openChat(FriendDao.getInstance().getFriend(me.userId, room.jid))
        val peer = Peer(bob.userId)
        type(chat.mBinding, "hello team")
        val got = peer.next(ImFrame.MUC_CHAT)
        assertEquals("hello team" to room.jid, got.content to got.toUserId)
        assertEquals(listOf("hello team"), shown(chat))
    }

    @Test
    fun aMessageForwardedMergedReachesAnotherFriendAsHistory() {
        val carol = host.newUser("13800000003", "Carol")
        host.befriend(me, carol)
        val chat = openChat(start())
        type(chat.mBinding, "hello bob")
        // The forward is started on the row at index 0, which is the message just typed.
        chat.forwardMsg(0, chat.mBinding.ryChat)
        val peer = Peer(carol.userId)
        // The picker's result is given straight to the callback, with Carol's local row as the one
        // choice.
        ForwardSelectionCallback(0, chat)(listOf(FriendDao.getInstance().getFriend(me.userId, carol.userId)))
        val got = peer.next(ImFrame.CHAT)
        // A merged forward arrives as type 85. Its content is a JSON array of strings, each a
        // serialized ChatMessage, here just one.
        assertEquals(85, got.type)
        assertEquals("hello bob", ChatMessage(JSON.parseArray(got.content, String::class.java).single()).content)
    }

    @Test
    fun aMessageFoundBySearchIsLoadedAndScrolledTo() {
        val friend = start()
        // Thirty stored messages p1 to p30, with timeSend rising by 1000 each, so p3 ends up at
        // index 2.
        for (i in 1..30) ChatMessageDao.getInstance().saveNewSingleChatMessage(me.userId, bob.userId, ChatMessage().apply {
            type = 1; fromUserId = bob.userId; toUserId = me.userId; content = "m$i"; packetId = "p$i"; timeSend = i * 1000L
        })
        val chat = openChat(friend, "isSearch" to true, "searchPacId" to "p3")
        host.idle()
        assertEquals(30, shown(chat).size)
        val rows = chat.mBinding.ryChat.layoutManager as LinearLayoutManager
        // Index 2, the searched p3, must be within the visible rows.
        assertTrue(2 in rows.findFirstVisibleItemPosition()..rows.findLastVisibleItemPosition())
    }

    @Test
    fun aGroupSendReachesEachChosenFriend() {
        val carol = host.newUser("13800000003", "Carol")
        host.befriend(me, carol)
        start()
        // groupList holds the userIds the group send goes to.
        host.navigate(R.id.groupSendFragment, bundleOf("groupList" to arrayListOf(bob.userId, carol.userId)))
        val page = host.main!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as GroupSendFragment
        // Both peers connect before sending, so each catches its frame.
        val peers = listOf(Peer(bob.userId), Peer(carol.userId))
        type(page.mBinding, "to all")
        // Each peer is paired with its user, and each frame must be addressed to that user alone.
        for ((peer, user) in peers.zip(listOf(bob, carol))) {
            val got = peer.next(ImFrame.CHAT)
            assertEquals("to all" to user.userId, got.content to got.toUserId)
        }
    }
}
