/*
 * Robolectric tests that open MainActivity on each bottom-navigation tab and check what it lists.
 * A fresh AppHost and two users are created when the class is constructed; JUnit builds a new
 * instance for each test, so nothing carries over between tests, and tearDown closes the host.
 * start() must keep its order: befriend and store the login before launch so the app starts signed
 * in, then select the tab and idle. The checks collect TextView texts recursively from the
 * window's decor view and poll until a wanted text appears.
 */
package com.weltario.sxchatapp.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weltario.sxchatapp.AppHost
import com.weltario.sxchatapp.MainActivity
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.db.bean.Friend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The four bottom-bar tabs, signed in as "Me" with the friend "Zoe" on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class TabsTest {
    private val host = AppHost()
    private val me = host.newUser("13800000001", "Me")
    private val zoe = host.newUser("13800000002", "Zoe")

    @After
    fun tearDown() = host.close()

    /**
     * Defaults to the message tab. Setting selectedItemId behaves like tapping that item, so the
     * tab's own listener switches the screen.
     */
    private fun start(tab: Int = R.id.msgFragment): MainActivity {
        host.befriend(me, zoe)
        host.storeLogin(me)
        val activity = host.launch()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = tab
        host.idle()
        return activity
    }

    /**
     * No isShown check is made, so texts in hidden or GONE views are collected too.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Matches by contains, so waiting for "Me" is also satisfied by any longer text that holds it,
     * such as "Message".
     */
    private fun waitForText(activity: MainActivity, text: String) =
        host.waitFor("\"$text\" shows") { texts(activity.window.decorView).any { it.contains(text) } }

    @Test
    fun msgTabListsAConversationHeldOnTheServerAndOpensItsChat() {
        // The message is held only in the server state and is put there before launch, so the row
        // can appear only if the tab loads it from the server.
        host.state.saveMessage("p1", zoe.userId, "Zoe", me.userId, false, 1, "see you at eight", System.currentTimeMillis(), "")
        val activity = start()
        waitForText(activity, "see you at eight")
        // Position 0 is the only conversation, the one with Zoe.
        activity.findViewById<RecyclerView>(R.id.ry_msg).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        host.idle()
        // The chat destination receives the Friend as the Serializable "friend" argument.
        // Comparing userId avoids depending on Friend's equals.
        assertEquals(R.id.chatFragment, host.nav.currentDestination?.id)
        assertEquals(zoe.userId, (host.nav.currentBackStackEntry!!.arguments!!.getSerializable("friend") as Friend).userId)
    }

    @Test
    fun contactsTabListsTheFriendUnderItsLetter() {
        val activity = start(R.id.contactsFragment)
        waitForText(activity, "Zoe")
        // The friend is listed under a letter header: "Z" for "Zoe".
        assertEquals(true, texts(activity.findViewById(R.id.ry_contact)).containsAll(listOf("Z", "Zoe")))
    }

    @Test
    fun findTabShowsTheNoteTabsAndTheFeed() {
        // Added before start, so the feed's first load already includes it.
        host.state.notes += mutableMapOf<String, Any>("id" to "1", "userId" to zoe.userId, "content" to "sunset walk",
            "url" to "", "type" to 2, "status" to 1, "likeCount" to 3, "createTime" to 0L)
        val activity = start(R.id.findFragment)
        waitForText(activity, "sunset walk")
        // All three tab labels must be in tab_home; their order is not checked.
        assertEquals(true, texts(activity.findViewById(R.id.tab_home)).containsAll(listOf("发现", "好友", "同城")))
    }

    @Test
    fun mineTabShowsTheUserAndOpensSettings() {
        val activity = start(R.id.mineFragment)
        waitForText(activity, "Me")
        // tv_user_id shows the account after the "ID: " prefix, not the userId.
        assertEquals("ID: ${me.account}", activity.findViewById<TextView>(R.id.tv_user_id).text.toString())
        activity.findViewById<View>(R.id.st_setting).performClick()
        host.idle()
        assertEquals(R.id.settingFragment, host.nav.currentDestination?.id)
    }
}
