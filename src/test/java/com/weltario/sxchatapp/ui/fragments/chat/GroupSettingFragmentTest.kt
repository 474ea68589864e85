/*
 * Checks the group settings page of a room holding the owner and Bob, opened as either user.
 * openSettingsAs is the common entry: store the login, launch, wait for the room in FriendDao,
 * navigate with userId and the room's jid, and wait until the page shows the room name. Tests then
 * act through views and through popups reached by windowView. They wait first on room.members on
 * the server, then on the member grid, so both the request and the refresh are covered.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.weltario.sxchatapp.AppHost
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.server.ServerState
import com.weltario.sxchatapp.ui.fragments.answerDialog
import com.weltario.sxchatapp.ui.fragments.newRoom
import com.weltario.sxchatapp.ui.fragments.tapRow
import com.weltario.sxchatapp.ui.fragments.texts
import com.weltario.sxchatapp.ui.fragments.windowView
import com.weltario.sxchatapp.ui.await
import com.weltario.sxchatapp.ui.fragments.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The group settings page: the room shown, inviting friends, my nickname in the room, quitting. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class GroupSettingFragmentTest {
    private val host = AppHost()
    private val owner = host.newUser("13800000001", "Owner")
    private val bob = host.newUser("13800000002", "Bob")
    private val cat = host.newUser("13800000003", "Cat")
    /**
     * The room holds only the owner and Bob. Cat stays outside and is used as the invitee.
     */
    private val room = host.newRoom(owner, "Team", bob)

    @After
    fun tearDown() = host.close()

    private fun openSettingsAs(me: ServerState.User) {
        host.storeLogin(me)
        host.launch()
        host.await("the room stored at start") { FriendDao.getInstance().getFriend(me.userId, room.jid) != null }
        host.navigate(R.id.action_to_group_setting, bundleOf("userId" to me.userId, "toUserId" to room.jid))
        // Reads made before the name shows could see an empty page.
        host.await("the room loaded") { (host.view(R.id.tv_user_name) as TextView).text.toString() == "Team" }
    }

    @Test
    fun theRoomItsMembersAndTheOwnersManageButtonShow() {
        openSettingsAs(owner)
        // Two members, matching the room built above.
        assertEquals("群成员（2）", (host.view(R.id.tv_group_num) as TextView).text.toString())
        host.await("the member grid") { host.texts(R.id.ry_members).containsAll(listOf("Owner", "Bob")) }
        // The manage button is visible for the owner.
        assertEquals(View.VISIBLE, host.view(R.id.tv_right).visibility)
    }

    @Test
    fun theOwnerInvitesAFriendWhoJoinsTheRoom() {
        // Befriended before launch, so Cat is among the contacts offered for invitation.
        host.befriend(owner, cat)
        openSettingsAs(owner)
        host.await("the member grid") { "Bob" in host.texts(R.id.ry_members) }
        // the "add" cell comes after the members, before "remove"
        (host.view(R.id.ry_members) as ViewGroup).let { it.getChildAt(it.childCount - 2).performClick() }
        host.tapRow(host.windowView(R.id.ry_contact), "Cat")
        // The confirm button sits in the picker's window, not on the page.
        host.windowView(R.id.tv_confirm).performClick()
        // The server must hold Cat first, then the grid must refresh to list her.
        host.await("Cat in the room") { room.members.containsKey(cat.userId) }
        host.await("Cat in the grid") { "Cat" in host.texts(R.id.ry_members) }
    }

    @Test
    fun aMemberSetsTheirNicknameInTheRoom() {
        openSettingsAs(bob)
        // Nickname and quit live on the page opened from ll_more.
        host.view(R.id.ll_more).performClick()
        host.windowView(R.id.st_group_name).performClick()
        // The dialog's answer becomes Bob's nickname in this room only.
        host.answerDialog("Bobby")
        host.await("the nickname on the server") { room.members[bob.userId]!!.nickname == "Bobby" }
        host.await("the nickname in the grid") { "Bobby" in host.texts(R.id.ry_members) }
    }

    @Test
    fun aMemberQuitsAndTheRoomIsDroppedLocally() {
        openSettingsAs(bob)
        host.view(R.id.ll_more).performClick()
        // Quitting takes two taps: the quit button, then the confirm in its dialog.
        host.windowView(R.id.btn_quite).performClick()
        host.windowView(R.id.btn_confirm).performClick()
        host.await("Bob out of the room") { !room.members.containsKey(bob.userId) }
        // Besides leaving on the server, the app deletes its local row for the room.
        host.await("the room dropped locally") { FriendDao.getInstance().getFriend(bob.userId, room.jid) == null }
        assertFalse(room.members.containsKey(bob.userId))
        assertNull(FriendDao.getInstance().getFriend(bob.userId, room.jid))
    }
}
