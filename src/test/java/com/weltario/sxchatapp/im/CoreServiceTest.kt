/*
 * Runs the app's CoreService against an ImServer started through StandInServer, with accounts a,
 * the app's own user, and b as peer. setUp points NetRoute at the server, installs a CoreManager
 * with a as self and records send-state changes and new messages. It then starts the service by
 * hand and waits for login. RawClient opens extra sockets that speak ImFrame directly, so tests
 * can act as other users or a second device. waitFor idles the main looper in a loop, because the
 * service's callbacks land there.
 */
package com.weltario.sxchatapp.im

import android.app.Application
import android.os.Looper
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.db.bean.User
import com.weltario.sxchatapp.db.dao.ChatMessageDao
import com.weltario.sxchatapp.db.resetDatabase
import com.weltario.sxchatapp.im.entity.ChatMessage
import com.weltario.sxchatapp.im.listener.ChatMessageListener
import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.net.NetRoute
import com.weltario.sxchatapp.server.ImServer
import com.weltario.sxchatapp.server.ServerState
import com.weltario.sxchatapp.server.StandInServer
import java.io.BufferedInputStream
import java.net.Socket
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config

/** The IM channel end to end: the app's CoreService against the stand-in server on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class CoreServiceTest {
    /**
     * Given to every account on the server and sent at every login, so all logins succeed.
     */
    private val password = "e14fcd72fc01736928c70c08a0328de5"
    private lateinit var app: Application
    private lateinit var server: StandInServer
    private lateinit var im: ImServer
    private lateinit var a: String
    private lateinit var b: String
    /**
     * Nullable because it is assigned only at the end of setUp; tearDown skips destroy when it was
     * never built.
     */
    private var service: ServiceController<CoreService>? = null
    /**
     * Pairs of state and packetId: 1 with the id after delivery, 2 after a refusal.
     */
    private val sent = mutableListOf<Pair<Int, String?>>()
    /**
     * Pairs of sender and message; for a room message the sender is the room jid.
     */
    private val received = mutableListOf<Pair<String?, ChatMessage?>>()
    /**
     * Every RawClient adds itself here so tearDown closes its socket.
     */
    private val clients = mutableListOf<RawClient>()

    /** Another client of the server, speaking the frames by hand. */
    inner class RawClient(userId: String, resource: String = "web") {
        private val socket = Socket("127.0.0.1", im.port)
        private val input = BufferedInputStream(socket.getInputStream())
        // The salt is read first from the fresh socket; every later frame is written and read with
        // it.
        private val salt = ImFrame.readSalt(input)
        val frames = LinkedBlockingQueue<ImFrame>()

        init {
            clients += this
            // The constructor blocks until an AUTH_RESULT with code 1 arrives; if none comes
            // within 5 seconds the !! throws.
            send(ImFrame.AUTH, JSONObject().put("userId", userId).put("password", password).put("resource", resource))
            // The daemon reader queues frames until the socket closes and read throws, which
            // runCatching swallows.
            thread(isDaemon = true) { runCatching { while (true) frames.add(ImFrame.read(input, salt)) } }
            assertEquals(1, JSONObject(next(ImFrame.AUTH_RESULT)!!.body).getInt("code"))
        }

        // Serialized on this client so two frames never interleave on the stream.
        fun send(command: Short, body: Any) = synchronized(this) { ImFrame.write(socket.getOutputStream(), salt, command, body.toString()) }

        // Frames of other commands are dropped. It returns null when nothing arrives for the given
        // seconds, and the wait restarts after each dropped frame.
        fun next(command: Short, seconds: Long = 5): ImFrame? {
            while (true) {
                val f = frames.poll(seconds, TimeUnit.SECONDS) ?: return null
                if (f.command == command) return f
            }
        }

        fun close() = socket.close()
    }

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        resetDatabase()
        // The lambda keeps the ImServer it starts in im, so RawClient can find its port and tests
        // can inspect its connections.
        server = StandInServer.start(0, 0) { state, port -> ImServer.start(state, port).also { im = it } }
        a = server.state.newUser("86", "13800000001", password).userId
        b = server.state.newUser("86", "13800000002", password).userId
        NetRoute.base_url = server.url
        // 200 ms, shorter than the 600 ms the conflict test waits, so a reconnect there would show
        // up.
        CoreService.reconnectDelayMs = 200
        // A CoreManager with a as self, so the service signs in as a.
        CoreManager(app, null).apply {
            setConfig(null)
            self = User().apply { userId = a; this.password = this@CoreServiceTest.password; nickName = "A" }
        }
        ListenerManager.getInstance().addChatMessageListener(object : ChatMessageListener {
            override fun onMessageSendStateChange(state: Int, packetId: String?) { sent += state to packetId }
            override fun onNewMessage(from: String?, message: ChatMessage?, isGroup: Boolean): Boolean {
                received += from to message
                return false
            }
        })
        // the app asks for its IM service; the test plays the host and creates it
        CoreManager.getInstance(app).autoReconnect(app)
        service = Robolectric.buildService(CoreService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        waitFor("signed in") { CoreManager.getInstance(app).isLogin }
    }

    @After
    fun tearDown() {
        service?.destroy()
        clients.forEach { it.close() }
        server.stop()
    }

    /**
     * Polls every 20 ms for up to 10 seconds, idling the main looper each round, and fails with
     * the given label on timeout.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) fail("timed out: $what")
            Thread.sleep(20)
        }
    }

    private fun message(from: String, to: String, content: String, group: Boolean = false) = ChatMessage().apply {
        type = 1
        fromUserId = from
        toUserId = to
        this.content = content
        // A random UUID without dashes, 32 hex characters, so packetIds never collide.
        packetId = UUID.randomUUID().toString().replace("-", "")
        timeSend = System.currentTimeMillis()
        isGroup = group
        // True only for messages from a, the app's own user.
        mySend = from == a
    }

    @Test
    fun twoUsersExchangeAMessage() {
        val peer = RawClient(b)
        val out = message(a, b, "hello b")
        // Stored before sending so the delivery result has a row to move to state 1.
        ChatMessageDao.getInstance().saveNewSingleChatMessage(a, b, out)
        CoreManager.getInstance(app).sendChatMessage(b, out)

        waitFor("delivered") { ChatMessageDao.getInstance().findMsgById(a, b, out.packetId)?.messageState == 1 }
        assertTrue(1 to out.packetId in sent)
        // b receives a's message as a CHAT frame whose body parses back into a ChatMessage.
        val got = ChatMessage(peer.next(ImFrame.CHAT)!!.body)
        assertEquals(out.packetId to "hello b", got.packetId to got.content)
        assertEquals(a, got.fromUserId)

        val reply = message(b, a, "hello a")
        peer.send(ImFrame.CHAT, reply.toJsonString())
        // The server answers b's own send with an ACK of state 1.
        assertEquals(1, JSONObject(peer.next(ImFrame.ACK)!!.body).getInt("state"))
        // The app stores b's message in its a-b table and reports it with b as sender.
        waitFor("received") { ChatMessageDao.getInstance().findMsgById(a, b, reply.packetId) != null }
        assertEquals("hello a", ChatMessageDao.getInstance().findMsgById(a, b, reply.packetId).content)
        assertEquals(b, received.single { it.second?.packetId == reply.packetId }.first)
    }

    @Test
    fun aRoomMessageReachesTheMembersButAMutedMemberIsRefused() {
        val c = server.state.newUser("86", "13800000003", password).userId
        // The room goes straight into the server's state, with a, b and c as members.
        val room = ServerState.Room().apply { id = server.state.newRoomId(); jid = ServerState.uuidHex(); name = "r" }
        for (id in listOf(a, b, c)) room.members[id] = ServerState.Member().apply { userId = id; nickname = id }
        // a is the member whose message is refused below.
        room.members[a]!!.talkTime = -1
        server.state.rooms[room.id] = room
        val member = RawClient(b)
        val other = RawClient(c)

        val talk = message(b, room.jid, "to all", group = true)
        member.send(ImFrame.MUC_CHAT, talk.toJsonString())
        // c receives b's room message as MUC_CHAT.
        assertEquals(talk.packetId, ChatMessage(other.next(ImFrame.MUC_CHAT)!!.body).packetId)
        waitFor("room message stored") { ChatMessageDao.getInstance().findMsgById(a, room.jid, talk.packetId) != null }
        assertTrue(received.any { it.first == room.jid && it.second?.packetId == talk.packetId })
        assertEquals("the sender gets its ack, not its message", ImFrame.ACK, member.frames.poll(5, TimeUnit.SECONDS)!!.command)

        val muted = message(a, room.jid, "muted", group = true)
        ChatMessageDao.getInstance().saveNewSingleChatMessage(a, room.jid, muted)
        CoreManager.getInstance(app).sendMucChatMessage(room.jid, muted)
        // The refusal shows up as messageState 2 on a's stored row and as a state-2 change for the
        // listener; c gets nothing within 1 second.
        waitFor("refused") { ChatMessageDao.getInstance().findMsgById(a, room.jid, muted.packetId)?.messageState == 2 }
        assertTrue(2 to muted.packetId in sent)
        assertNull(other.next(ImFrame.MUC_CHAT, 1))
    }

    @Test
    fun aSecondLoginOfTheSameUserLogsTheFirstOut() {
        var kicked = 0
        // Counts each outLoginByOther event posted on the bus.
        LiveDataBus.getInstance().with<Int>("outLoginByOther").observeForever { kicked++ }
        // Logging in again as a, with resource android, pushes the app's session out.
        RawClient(a, "android")
        waitFor("logged in elsewhere") { kicked == 1 }
        assertFalse(CoreManager.getInstance(app).isLogin)
        // Waits past the 200 ms reconnect delay and runs posted work. a then still has exactly one
        // connection, the raw client's.
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("no reconnect after the conflict", 1, im.connections(a).size)
    }

    @Test
    fun aDroppedConnectionReconnects() {
        val first = im.connections(a).single()
        // The connection is closed from the server's side.
        first.close()
        waitFor("dropped") { !CoreManager.getInstance(app).isLogin }
        waitFor("signed in again") { CoreManager.getInstance(app).isLogin }
        // The new connection must be a different object from the closed one.
        assertNotNull(im.connections(a).singleOrNull()?.takeIf { it !== first })
    }
}
