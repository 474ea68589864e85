/*
 * Drives the app under Robolectric against an in-process StandInServer. AppHost resets the
 * database and the IM config, points the app's base URL at the server, seeds users, friendships
 * and stored logins, launches MainActivity, and starts CoreService once the app requests it. Its
 * waitFor loop polls a condition while advancing the main looper, and every asynchronous step
 * (login, navigation, IM sign-in) relies on it. ImPeer opens a raw socket to the server's IM port
 * as a second client and queues the frames it reads on a background thread. allViews flattens a
 * view tree for text and view lookups.
 */
package com.weltario.sxchatapp

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import java.time.Duration
import com.blankj.utilcode.util.SPUtils
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.bean.LoginRegisterResult
import com.weltario.sxchatapp.db.resetDatabase
import com.weltario.sxchatapp.helper.LoginHelper
import com.weltario.sxchatapp.im.CoreManager
import com.weltario.sxchatapp.im.CoreService
import com.weltario.sxchatapp.im.ImFrame
import com.weltario.sxchatapp.im.entity.ChatMessage
import com.weltario.sxchatapp.net.NetRoute
import com.weltario.sxchatapp.server.AccountApi
import com.weltario.sxchatapp.server.ServerState
import com.weltario.sxchatapp.server.StandInServer
import com.weltario.sxchatapp.sp.UserSp
import java.io.BufferedInputStream
import java.net.Socket
import java.util.concurrent.LinkedBlockingQueue
import kotlin.concurrent.thread
import org.json.JSONObject
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The host's part for tests: the stand-in server on 127.0.0.1 (the `appBaseUrl` preference points
 * the app at it), users on it, a stored login, MainActivity, and CoreService when the app asks.
 */
class AppHost : AutoCloseable {
    /**
     * Started when the host is built, so each AppHost has its own server; close stops it.
     */
    val server: StandInServer = StandInServer.start(0)
    val state: ServerState get() = server.state
    /**
     * Fails at once if the Robolectric application has not set its instance.
     */
    val app = BaseApplication.instance!!
    /**
     * Set by launch and serveIm, and torn down in close only when present.
     */
    var main: ActivityController<MainActivity>? = null
    var service: ServiceController<CoreService>? = null

    init {
        // Runs before any launch, so each host starts from an empty database and no IM config.
        resetDatabase()
        CoreManager.getInstance(app).setConfig(null)
        // Both the stored preference and NetRoute.base_url are set, so code that reads either one
        // reaches this server.
        SPUtils.getInstance().put("appBaseUrl", server.url)
        NetRoute.base_url = server.url
        // FileProvider keeps each authority's roots across tests, whose files dirs differ
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    /** A user registered on the stand-in server (password "123456"). */
    fun newUser(phone: String, nickName: String): ServerState.User =
        state.newUser("86", phone, PASSWORD).also { it.nickName = nickName; AccountApi.newLoginKeys(it) }

    /** Two users who are friends on the stand-in server. */
    fun befriend(a: ServerState.User, b: ServerState.User) {
        // Sets status 2 in both directions, the same status the stored Friend row in StartTest
        // uses.
        for ((x, y) in listOf(a to b, b to a)) state.relation(x.userId, y.userId).status = 2
    }

    /** The login the app stores after a successful sign-in, for [user]. */
    fun storeLogin(user: ServerState.User) {
        // Only userId, nickName and a fresh server token are filled in; LoginHelper stores them,
        // and launch then finds the access token.
        val result = LoginRegisterResult().apply {
            userId = user.userId
            nickName = user.nickName
            accessToken = state.newToken(user)
        }
        LoginHelper.setLoginUser(app, CoreManager.getInstance(app), user.telephone, result)
    }

    /** Launches MainActivity; with a stored login, waits until the IM connection is signed in. */
    fun launch(intent: Intent? = null): MainActivity {
        // setup takes the activity through create, start and resume before returning.
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        main = controller
        // An empty access token means there is no stored login, so no IM connection is awaited.
        if (UserSp.getInstance(app).getAccessToken("").isNotEmpty()) serveIm()
        return controller.get()
    }

    /** Agrees to the first-launch consent and logs in on the login screen, as a user does. */
    fun loginOnScreen(phone: String, password: String) {
        val activity = main!!.get()
        // The consent dialog must be the latest dialog shown, and its agree button is found by its
        // text.
        text("同意", ShadowDialog.getLatestDialog().window!!.decorView).performClick()
        activity.findViewById<EditText>(R.id.et_account).setText(phone)
        activity.findViewById<EditText>(R.id.et_password).setText(password)
        activity.findViewById<CheckBox>(R.id.cb_check).isChecked = true
        activity.findViewById<View>(R.id.btn_login).performClick()
        // The screen after login is reached only asynchronously, so waitFor keeps the looper
        // running until msgFragment is current.
        waitFor("the app graph") { nav.currentDestination?.id == R.id.msgFragment }
        serveIm()
    }

    /** Creates CoreService once the app asks for it and waits until it is signed in. */
    fun serveIm() {
        waitFor("the app asks for its IM service") {
            // Robolectric records startService calls instead of running them; peeking leaves the
            // request in place so the loop can retry.
            shadowOf(app).peekNextStartedService()?.component?.className == CoreService::class.java.name
        }
        // nextStartedService consumes the request peeked above, and create and startCommand run
        // the service's lifecycle by hand.
        service = Robolectric.buildService(CoreService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        waitFor("signed in to IM") { CoreManager.getInstance(app).isLogin }
    }

    /** The visible TextView in [root] (default: the activity's window) whose text is [text]. */
    fun text(text: String, root: View = main!!.get().window.decorView): TextView =
        allViews(root).filterIsInstance<TextView>().first { it.text.toString() == text && it.isShown }

    /**
     * Fails if launch has not been called, because main is still null.
     */
    val nav: NavController get() = main!!.get().findNavController(R.id.nav_host_fragment)

    fun navigate(destination: Int, args: Bundle? = null) {
        nav.navigate(destination, args)
        // Runs the posted main-looper work, so the destination's fragment exists before this
        // returns.
        idle()
    }

    /**
     * Runs only tasks already due; delayed posts wait for the clock advance in waitFor.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun waitFor(what: String, seconds: Int = 10, condition: () -> Boolean) {
        // With the default of 10, the deadline is 10,000 ms after now.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!condition()) {
            // the clock of the main looper moves on with real time: delayed posts (loading dialogs) run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // The latest toast is named in the failure, because app errors shown as toasts would
            // otherwise be lost.
            if (System.currentTimeMillis() > end) fail("timed out: $what (last toast: ${ShadowToast.getTextOfLatestToast()})")
            // The real sleep lets the server and IM threads make progress between polls.
            Thread.sleep(20)
        }
    }

    override fun close() {
        // Each step is skipped when its controller was never created.
        main?.pause()?.stop()?.destroy()
        service?.destroy()
        server.stop()
    }

    companion object {
        /**
         * Used as the password both for newUser and for ImPeer's AUTH frame.
         */
        const val PASSWORD = "e14fcd72fc01736928c70c08a0328de5"
    }
}

/** [root] and every view under it. */
fun allViews(root: View): List<View> =
    listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

/** Another user's own IM client on the stand-in server, speaking the frames by hand. */
class ImPeer(private val host: AppHost, userId: String) {
    // Connects when the peer is built; the salt is read first, before any frame is written or
    // read.
    private val socket = Socket("127.0.0.1", host.server.imPort)
    private val input = BufferedInputStream(socket.getInputStream())
    private val salt = ImFrame.readSalt(input)
    private val frames = LinkedBlockingQueue<ImFrame>()

    init {
        send(ImFrame.AUTH, JSONObject().put("userId", userId).put("password", AppHost.PASSWORD).put("resource", "web"))
        // runCatching swallows the failure when the socket closes, so the reader just stops; as a
        // daemon thread it does not keep the JVM alive.
        thread(isDaemon = true) { runCatching { while (true) frames.add(ImFrame.read(input, salt)) } }
        // Any frames that arrive before AUTH_RESULT are polled and dropped.
        host.waitFor("the peer signed in") { frames.poll()?.command == ImFrame.AUTH_RESULT }
    }

    // Synchronized so that two senders cannot interleave the bytes of their frames.
    fun send(command: Short, body: Any) = synchronized(this) { ImFrame.write(socket.getOutputStream(), salt, command, body.toString()) }

    /** The next message of this command, the app's main looper running meanwhile. */
    fun next(command: Short): ChatMessage {
        var got: ImFrame? = null
        // Frames of other commands are polled and thrown away while waiting, so later next calls
        // never see them.
        host.waitFor("IM frame $command") { frames.poll()?.takeIf { it.command == command }?.also { got = it } != null }
        return ChatMessage(got!!.body)
    }
}
