/*
 * Signs in as "Me" and checks two contact pages. The group list splits rooms into those "Me"
 * created and those "Me" joined, switched by its tab layout. The search page finds a user by phone
 * number and sends a friend request, whose record is then read from host.state.
 */
package com.weltario.sxchatapp.ui.fragments.contact

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.weltario.sxchatapp.AppHost
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.ui.fragments.newRoom
import com.weltario.sxchatapp.ui.fragments.page
import com.weltario.sxchatapp.ui.fragments.texts
import com.weltario.sxchatapp.ui.await
import com.weltario.sxchatapp.ui.fragments.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Contacts: my groups by my role in them, and finding a user to add as a friend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ContactScreensTest {
    private val host = AppHost()
    private val me = host.newUser("13800000001", "Me")
    private val other = host.newUser("13800000002", "Other")

    @After
    fun tearDown() = host.close()

    @Test
    fun myGroupsAreListedUnderCreatedAndJoined() {
        // "Mine" is created by "Me"; "Theirs" is created by the other user with "Me" as a member.
        host.newRoom(me, "Mine")
        host.newRoom(other, "Theirs", me)
        host.storeLogin(me)
        host.launch()
        // The group page is opened only after both rooms are stored locally at start.
        host.await("the rooms stored at start") { FriendDao.getInstance().getAllRooms(me.userId).size == 2 }
        host.navigate(R.id.action_to_group)
        // The page opens on the created tab, so only "Mine" shows there.
        host.await("my own room under created") { "Mine" in texts(host.page) }
        assertFalse("Theirs" in texts(host.page))
        (host.view(R.id.tab_layout) as TabLayout).getTabAt(2)!!.select()
        // After switching to tab 2, only the room "Me" joined is listed.
        host.await("the joined room under joined") { "Theirs" in texts(host.page) && "Mine" !in texts(host.page) }
    }

    @Test
    fun aUserFoundByPhoneGetsAFriendRequest() {
        host.storeLogin(me)
        host.launch()
        host.navigate(R.id.action_to_search_friend)
        val search = host.view(R.id.et_search) as EditText
        search.setText(other.telephone)
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        host.await("the user found") { "Other" in host.texts(R.id.ry_search) }
        // Before the request is sent, the row's button shows the add-to-contacts label checked
        // here.
        assertEquals("添加到通讯录", host.view(R.id.ry_search).findViewById<TextView>(R.id.btn_action).text.toString())
        host.view(R.id.ry_search).findViewById<android.view.View>(R.id.btn_action).performClick()
        // The request is recorded on the server with status 1. fromAddType 6 is the value this
        // search path is expected to set.
        host.await("the request on the server") { host.state.friend(me.userId, other.userId)?.status == 1 }
        assertEquals(6, host.state.friend(me.userId, other.userId).fromAddType)
    }
}
