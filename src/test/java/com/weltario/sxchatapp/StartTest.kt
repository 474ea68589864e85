/*
 * Covers MainActivity's start paths against the test server: the login screen when nothing is
 * stored, logging in through that screen, a stored login going straight to the message list with
 * IM online, and shared text opening a chat. Each test makes its own AppHost and checks the
 * navigation as well as either the server's online state or the chat's arguments.
 */
package com.weltario.sxchatapp

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.db.bean.Friend
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.sp.UserSp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.weltario.sxchatapp.ui.tapRow
import com.weltario.sxchatapp.ui.windows

/** The app's start: MainActivity under Robolectric, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class StartTest {
    /**
     * A fresh host per test instance gives each test its own server and an empty database.
     */
    private val host = AppHost()

    @After
    fun tearDown() = host.close()

    @Test
    fun withoutALoginTheLoginScreenShows() {
        val activity = host.launch()
        assertEquals(R.id.loginFragment, host.nav.currentDestination?.id)
        // Without a login the bottom navigation is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottom_nav).visibility)
        assertTrue(activity.findViewById<View>(R.id.btn_login).isShown)
        assertTrue(activity.findViewById<TextView>(R.id.et_account).isShown)
    }

    @Test
    fun afterTheConsentAPhoneAndPasswordLogIn() {
        val me = host.newUser("13800000001", "Me")
        val activity = host.launch()
        host.loginOnScreen("13800000001", "123456")
        assertEquals(me.userId, UserSp.getInstance(activity).getUserId(""))
        // Checked on the server side, after loginOnScreen has already waited for the IM sign-in.
        assertTrue(host.state.events.isOnline(me.userId))
    }

    @Test
    fun aStoredLoginReachesTheAppGraphAndConnectsTheIm() {
        val me = host.newUser("13800000001", "Me")
        host.storeLogin(me)
        val activity = host.launch()
        // No wait is needed here, because launch has already waited for the IM sign-in before
        // returning.
        assertEquals(R.id.msgFragment, host.nav.currentDestination?.id)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottom_nav).visibility)
        assertTrue(host.state.events.isOnline(me.userId))
    }

    @Test
    fun aSharedTextOpensTheChatOfTheChosenFriend() {
        val me = host.newUser("13800000001", "Me")
        val ann = host.newUser("13800000002", "Ann")
        host.befriend(me, ann)
        host.storeLogin(me)
        // a friend the app stored in an earlier session
        FriendDao.getInstance().createOrUpdateFriend(Friend().apply { ownerId = me.userId; userId = ann.userId; nickName = "Ann"; status = 2 })
        // Launched with a plain-text send intent, the way a share from another app arrives.
        host.launch(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "look at this"))
        val list = allViews(windows().first()).filterIsInstance<RecyclerView>().first()
        // Taps the first row of the first RecyclerView in the top window.
        host.tapRow(list, 0)
        assertEquals(R.id.chatFragment, host.nav.currentDestination?.id)
        val args = host.nav.currentBackStackEntry!!.arguments!!
        // The shared text arrives as shareImg with shareType 1; comparing them as one pair shows
        // both values when the check fails.
        assertEquals("look at this" to 1, args.getString("shareImg") to args.getInt("shareType"))
    }
}
