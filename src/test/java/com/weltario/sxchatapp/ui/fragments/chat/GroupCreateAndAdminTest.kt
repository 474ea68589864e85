/*
 * Exercises the owner's side of groups end to end: creating a room, setting admins, the muted
 * list, message expiry, the room avatar and pinning. Tests seed users and rooms in host.state,
 * launch the app as a user, tap through pages, then wait until the server model (role, talkTime,
 * chatRecordTimeOut, files, isOpenTopChat) and the views agree. openManagement is the shared
 * route: log in as the owner, wait for the room locally, open its group settings by userId and
 * jid, then tap through to the management page. That route assumes the room is named Team.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import android.Manifest
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.weltario.sxchatapp.AppHost
import com.weltario.sxchatapp.ImPeer
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.im.ImFrame
import com.weltario.sxchatapp.im.entity.ChatMessage
import com.weltario.sxchatapp.server.ServerState
import com.weltario.sxchatapp.ui.await
import com.weltario.sxchatapp.ui.fragments.newRoom
import com.weltario.sxchatapp.ui.fragments.page
import com.weltario.sxchatapp.ui.fragments.tapRow
import com.weltario.sxchatapp.ui.fragments.texts
import com.weltario.sxchatapp.ui.fragments.windowView
import com.weltario.sxchatapp.ui.seeText
import com.weltario.sxchatapp.ui.tap
import com.weltario.sxchatapp.ui.tapRow
import com.weltario.sxchatapp.ui.tapText
import com.weltario.sxchatapp.ui.view
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Creating a group from the "+" menu, and the owner's pages: admins, the muted list, room avatar, message expiry, pin. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class GroupCreateAndAdminTest {
    private val host = AppHost()
    private val owner = host.newUser("13800000001", "Owner")
    private val bob = host.newUser("13800000002", "Bob")

    @After
    fun tearDown() = host.close()

    /**
     * The login is stored before launch, so the app starts signed in as me.
     */
    private fun start(me: ServerState.User) {
        host.storeLogin(me)
        host.launch()
    }

    private fun openManagement(room: ServerState.Room) {
        start(owner)
        // Settings are opened by the room's jid, so the room must be stored locally first.
        host.await("the room stored at start") { FriendDao.getInstance().getFriend(owner.userId, room.jid) != null }
        host.navigate(R.id.action_to_group_setting, bundleOf("userId" to owner.userId, "toUserId" to room.jid))
        // the toolbar's right text reads 管理 once the room says this user owns it
        host.tapText("管理")
        // Waiting for the room name confirms the management page has loaded its data.
        host.await("the room's name on the management page") { "Team" in texts(host.view<View>(R.id.st_room_name)) }
    }

    @Test
    fun thePlusMenuCreatesAGroupThatOpensAndListsUnderGroups() {
        start(owner)
        host.tap(R.id.iv_add)
        host.tap(R.id.rl_create_group)
        // Confirming with an empty name must show a toast and create nothing on the server.
        host.tap(R.id.btn_confirm)
        assertEquals("请输入群名称", ShadowToast.getTextOfLatestToast())
        assertTrue(host.state.rooms.isEmpty())
        host.view<EditText>(R.id.et_group_name).setText("Trip")
        host.tap(R.id.btn_confirm)
        // A successful creation leads straight into the new room's chat.
        host.await("the new room's chat") { host.nav.currentDestination?.id == R.id.chatFragment }
        // single() fails if creation made no room or more than one.
        val room = host.state.rooms.values.single()
        // The creator is recorded as the room's userId.
        assertEquals(listOf("Trip", owner.userId), listOf(room.name, room.userId))
        host.navigate(R.id.action_to_group)
        host.await("the room under created") { "Trip" in texts(host.page) }
    }

    @Test
    fun theOwnerSetsAndRemovesAnAdmin() {
        val room = host.newRoom(owner, "Team", bob)
        openManagement(room)
        host.tap(R.id.st_manager)
        // The header carries the admin count, here none.
        host.seeText("管理员（0）")
        // Opens the member picker, in its own window, where Bob is chosen.
        host.tap(R.id.tv_right)
        host.tapRow(host.windowView(R.id.ry_item), "Bob")
        // Role 2 marks an admin and 3 a plain member, as these waits expect.
        host.await("Bob an admin") { room.members[bob.userId]!!.role == 2 }
        host.seeText("管理员（1）")
        // The action button on Bob's row removes the admin role.
        host.tap(R.id.btn_action)
        host.await("Bob a member again") { room.members[bob.userId]!!.role == 3 }
        host.seeText("管理员（0）")
    }

    @Test
    fun ofTwoMembersOfTheSameNameTheChosenOneBecomesAnAdmin() {
        // Same display name as bob. The picker must tell the two apart by showing each userId in
        // brackets.
        val otherBob = host.newUser("13800000003", "Bob")
        val room = host.newRoom(owner, "Team", bob, otherBob)
        openManagement(room)
        host.tap(R.id.st_manager)
        host.seeText("管理员（0）")
        host.tap(R.id.tv_right)
        val rows = host.windowView(R.id.ry_item) as RecyclerView
        host.await("both listed apart") { texts(rows) == listOf("Bob (${bob.userId})", "Bob (${otherBob.userId})") }
        // Row index 1 is otherBob, per the order asserted above. The first Bob must keep role 3.
        host.tapRow(rows, 1)
        host.await("the chosen Bob an admin") { room.members[otherBob.userId]!!.role == 2 }
        assertEquals(3, room.members[bob.userId]!!.role)
    }

    @Test
    fun aMemberMutedOnTheServerIsListedUntilTheMuteIsLifted() {
        val room = host.newRoom(owner, "Team", bob)
        // Set directly on the server model before launch, so the app first learns of the mute when
        // the list loads.
        room.members[bob.userId]!!.talkTime = -1
        openManagement(room)
        host.tap(R.id.st_banned_list)
        host.seeText("禁言名单（1）")
        host.seeText("Bob")
        host.tap(R.id.btn_action)
        // Lifting the mute writes talkTime 0 on the server.
        host.await("the mute lifted") { room.members[bob.userId]!!.talkTime == 0L }
        host.seeText("禁言名单（0）")
    }

    @Test
    fun theRoomsMessageExpiryReachesTheServer() {
        val room = host.newRoom(owner, "Team", bob)
        openManagement(room)
        host.tap(R.id.st_message_expire)
        // Picking the row labelled 7天 stores 7.0 as the room's chatRecordTimeOut.
        host.tapRow(host.windowView(R.id.ry_item), "7天")
        host.await("the expiry on the server") { room.chatRecordTimeOut == 7.0 }
        host.seeText("7天")
    }

    @Test
    fun aPictureFromTheAlbumBecomesTheRoomsAvatarOnTheServer() {
        val room = host.newRoom(owner, "Team", bob)
        // Four known bytes stand as the picture, so the upload can be compared byte for byte.
        val picture = File(host.app.cacheDir, "team.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // The permission is granted up front, so tapping the avatar goes on to the picker.
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        openManagement(room)
        host.tap(R.id.st_room_avatar)
        // the gallery runs in its own activity: hand the app what picking a picture there returns
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = picture.path }))
        // The upload is stored under avatar/group/ plus the room's jid plus .jpg. The map is read
        // while holding host.state's monitor.
        host.await("the avatar on the server") { synchronized(host.state) { host.state.files["avatar/group/${room.jid}.jpg"] } != null }
        assertArrayEquals(picture.readBytes(), host.state.files["avatar/group/${room.jid}.jpg"]!!.data)
    }

    @Test
    fun aPinnedGroupMovesToTheTopOfTheMessageList() {
        val room = host.newRoom(owner, "Team", bob)
        // Befriending lets Bob's direct message land as a chat of its own.
        host.befriend(owner, bob)
        start(owner)
        host.await("the room stored at start") { FriendDao.getInstance().getFriend(owner.userId, room.jid) != null }
        val peer = ImPeer(host, bob.userId)
        // the room's message first, then Bob's own: Bob's chat is the newer
        for ((to, command) in listOf(room.jid to ImFrame.MUC_CHAT, owner.userId to ImFrame.CHAT)) {
            // Type 1 is a plain text message. Its packetId is built from the command, so the two
            // messages differ.
            val msg = ChatMessage().apply {
                type = 1; content = "hello"; fromUserId = bob.userId; fromUserName = "Bob"; toUserId = to
                packetId = "p$command"; timeSend = System.currentTimeMillis()
            }
            peer.send(command, msg.toJsonString())
            // A room message is filed under the room's jid, and a direct one under the sender's
            // userId.
            val chat = if (to == room.jid) to else bob.userId
            host.await("the message stored") { FriendDao.getInstance().getFriend(owner.userId, chat)?.content != null }
            // Keeps the two timeSend values apart, so Bob's chat is strictly newer.
            Thread.sleep(5)
        }
        // Before pinning, the newer chat tops the list.
        host.await("Bob's chat first") { firstRow().contains("Bob") }
        host.navigate(R.id.action_to_group_setting, bundleOf("userId" to owner.userId, "toUserId" to room.jid))
        host.tap(R.id.ll_more)
        // The switch sits inside the siv_add_to_top row of the more page.
        host.windowView(R.id.siv_add_to_top).findViewById<CompoundButton>(R.id.sb_check).performClick()
        host.await("pinned on the server") { room.members[owner.userId]!!.isOpenTopChat == 1 }
        // A nonzero topTime is the local mark of a pinned chat.
        host.await("pinned in the app") { FriendDao.getInstance().getFriend(owner.userId, room.jid).topTime != 0L }
        // Pops back to msgFragment without removing it, so the message list shows again.
        host.nav.popBackStack(R.id.msgFragment, false)
        host.await("the room first") { firstRow().contains("Team") }
    }

    /**
     * Gives the texts of the first laid-out row of ry_msg, or an empty list when there is none.
     */
    private fun firstRow(): List<String> =
        (host.page.findViewById<View>(R.id.ry_msg) as android.view.ViewGroup).getChildAt(0)?.let { texts(it) } ?: listOf()
}
