/*
 * Drives the app under Robolectric against an AppHost that holds server state, the IM channel and
 * navigation. Each test builds its own users and a room that the owner made with Bob, then signs
 * one user in through start. It either navigates straight to a page or plays the other side
 * through ImPeer frames and direct server calls, then waits on views, the local DAOs or
 * host.state. The tests cover a room's shared file (download, resume, open from the chat), joining
 * by scanned code with and without the owner's approval, invitations, and a member added through
 * the server endpoint.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import android.content.Intent
import android.os.Environment
import androidx.core.os.bundleOf
import com.google.android.material.tabs.TabLayout
import com.shouzhong.scanner.ScannerView
import com.weltario.sxchatapp.AppHost
import com.weltario.sxchatapp.ImPeer
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.bean.FileBean
import com.weltario.sxchatapp.db.dao.ChatMessageDao
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.im.ImFrame
import com.weltario.sxchatapp.im.entity.ChatMessage
import com.weltario.sxchatapp.server.ServerState
import com.weltario.sxchatapp.ui.await
import com.weltario.sxchatapp.ui.fragments.newRoom
import com.weltario.sxchatapp.ui.fragments.page
import com.weltario.sxchatapp.ui.fragments.tapRow
import com.weltario.sxchatapp.ui.fragments.texts
import com.weltario.sxchatapp.ui.seeText
import com.weltario.sxchatapp.ui.tap
import com.weltario.sxchatapp.ui.tapRow
import com.weltario.sxchatapp.ui.tapText
import com.weltario.sxchatapp.ui.view
import com.weltario.sxchatapp.utils.AppUtils
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.URL
import java.net.URLEncoder

/** A group's files, joining a group by its code, and members brought in with the owner's approval. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class RoomJoinAndFilesTest {
    /**
     * JUnit makes a new instance for every test method, so each test gets a fresh host and fresh
     * users; the users must be created before newRoom names them.
     */
    private val host = AppHost()
    private val owner = host.newUser("13800000001", "Owner")
    private val bob = host.newUser("13800000002", "Bob")
    private val cat = host.newUser("13800000003", "Cat")
    /**
     * The owner and Bob are members from the start and Cat is not, which the join tests depend on
     * when they check room.members.
     */
    private val room = host.newRoom(owner, "Team", bob)
    /**
     * Downloads are compared byte for byte with this array, and its length (17) is sent as the
     * file size.
     */
    private val bytes = "the plan, in full".toByteArray()

    /**
     * Runs after every test and closes the host, so server state and the running app never carry
     * over into the next test.
     */
    @After
    fun tearDown() = host.close()

    /**
     * storeLogin has to come before launch so the app starts already signed in as this user rather
     * than on the login page.
     */
    private fun start(me: ServerState.User) {
        host.storeLogin(me)
        host.launch()
    }

    /** A file Bob uploaded to the stand-in's object store, its URL. */
    private fun uploaded(): String {
        // The write takes the same lock as any other code that synchronizes on host.state, so the
        // map is never changed halfway through a read.
        synchronized(host.state) {
            // The key has to match the path after /file/ in the returned URL, or the server has
            // nothing to serve for it.
            host.state.files["room/${room.jid}/plan.txt"] = ServerState.StoredFile().also { it.data = bytes }
        }
        return "${host.server.url}/file/room/${room.jid}/plan.txt"
    }

    @Test
    fun aGroupFileOpensItsDetailDownloadsAndOpens() {
        // Bob is given as uploader because the list row is found by his nickname below, and size
        // is bytes.size, here 17.
        room.files.add(mutableMapOf("shareId" to "s1", "name" to "plan.txt", "url" to uploaded(), "size" to bytes.size,
            "userId" to bob.userId, "nickname" to "Bob", "roomId" to room.id))
        start(bob)
        host.navigate(R.id.action_to_room_file, bundleOf("roomId" to room.id))
        // Tapping the row that shows the uploader's name opens that file's detail page, where the
        // file name must be visible.
        host.tapRow(host.page.findViewById(R.id.rc), "Bob")
        host.seeText("plan.txt")
        // The first tap downloads. When it finishes the button's label changes to the one checked
        // next.
        host.tap(R.id.btn_muc_down)
        host.seeText("打开")
        // The download is written to the app's external Downloads directory under the file's own
        // name.
        val file = File(host.app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "plan.txt")
        assertArrayEquals(bytes, file.readBytes())
        // The same button, tapped again after the download, now opens the file: the next activity
        // the main activity starts must carry ACTION_VIEW.
        host.tap(R.id.btn_muc_down)
        assertEquals(Intent.ACTION_VIEW, shadowOf(host.main!!.get()).nextStartedActivity.action)
    }

    @Test
    fun aStoppedDownloadGoesOnFromWhereItStopped() {
        // The final file path is computed first because the partial file sits next to it with
        // ".part" appended.
        val file = File(host.app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "plan.txt")
        // what a stop left behind: the first bytes
        File(file.path + ".part").writeBytes(bytes.copyOf(8))
        start(bob)
        // The detail page is opened directly with a FileBean. size is the full 17 bytes while only
        // 8 are on disk, so a transfer remains.
        host.navigate(R.id.action_to_file_detail, bundleOf("fileBean" to FileBean(name = "plan.txt", url = uploaded(), size = bytes.size.toLong())))
        // After this tap the file must equal all 17 bytes, so the 8 already saved and the rest
        // must end up joined in order.
        host.tapText("继续下载")
        host.seeText("打开")
        assertArrayEquals(bytes, file.readBytes())
    }

    @Test
    fun aFileMessageTappedInTheChatOpensItsDetail() {
        start(owner)
        // Type 9 is the message type this test sends for a file. content carries the download URL
        // and fileSize its length, and toUserId is the room jid because it goes out as a room
        // message.
        val file = ChatMessage().apply {
            type = 9; fromUserId = bob.userId; fromUserName = "Bob"; toUserId = room.jid; packetId = "f1"
            timeSend = System.currentTimeMillis(); content = uploaded(); filePath = "/storage/plan.txt"; fileSize = bytes.size
        }
        ImPeer(host, bob.userId).send(ImFrame.MUC_CHAT, file.toJsonString())
        // The chat is opened only after the message is in the owner's local store under the room
        // jid and packet id "f1", so its row is there to tap.
        host.await("the file message stored") { ChatMessageDao.getInstance().findMsgById(owner.userId, room.jid, "f1") != null }
        // The chat page takes the owner's local Friend row for the room as its "friend" argument.
        host.navigate(R.id.chatFragment, bundleOf("friend" to FriendDao.getInstance().getFriend(owner.userId, room.jid)))
        host.tapRow(host.page.findViewById(R.id.ry_chat), "plan.txt")
        host.await("the file's page") { host.nav.currentDestination?.id == R.id.fileDetailFragment }
        host.seeText("plan.txt")
    }

    /**
     * Opens the scanner from the "+" menu and feeds it a room link. It returns once the room's
     * name is shown, so callers can tap sure_tv right after.
     */
    private fun scanTheGroupCode() {
        host.tap(R.id.iv_add)
        host.tap(R.id.rl_scan)
        val scanner = host.view<ScannerView>(R.id.scan_view)
        // the camera stand-in reads nothing itself: hand its callback what a camera would read
        val callback = ScannerView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(scanner) as ScannerView.Callback
        // The link is the server URL with action=group and the room's jid as query parameters.
        callback.result("${host.server.url}/?action=group&roomJid=${room.jid}")
        host.seeText("Team")
    }

    @Test
    fun anotherUserScansTheGroupCodeAndJoins() {
        start(cat)
        scanTheGroupCode()
        host.tap(R.id.sure_tv)
        // Membership is checked in the server's room first; only then is the app expected to move
        // on to the room's chat.
        host.await("Cat in the room") { cat.userId in room.members }
        host.await("the room's chat") { host.nav.currentDestination?.id == R.id.chatFragment }
        // roomRole 3 is the value this test expects on Cat's local row for the room once she has
        // joined.
        assertEquals(3, FriendDao.getInstance().getFriend(cat.userId, room.jid).roomRole)
    }

    @Test
    fun aRoomInvitationTappedInTheChatShowsTheRoomAndItsInviter() {
        // Bob and Cat are made friends first, so Cat has a Friend row for Bob to open the chat
        // with.
        host.befriend(bob, cat)
        start(cat)
        // Type 45 carries the room jid in objectId and the room name in content. The row text
        // checked below joins the sender's name with the room name.
        val invitation = ChatMessage().apply {
            type = 45; fromUserId = bob.userId; fromUserName = "Bob"; toUserId = cat.userId; packetId = "i1"
            timeSend = System.currentTimeMillis(); objectId = room.jid; content = "Team"
        }
        ImPeer(host, bob.userId).send(ImFrame.CHAT, invitation.toJsonString())
        host.await("the invitation stored") { ChatMessageDao.getInstance().findMsgById(cat.userId, bob.userId, "i1") != null }
        host.navigate(R.id.chatFragment, bundleOf("friend" to FriendDao.getInstance().getFriend(cat.userId, bob.userId)))
        host.tapRow(host.page.findViewById(R.id.ry_chat), "Bob 邀请你加入群聊 Team")
        host.await("the joining page") { host.nav.currentDestination?.id == R.id.inviteJoinRoomFragment }
        host.seeText("Team")
        host.seeText("Bob 邀请你加入群聊 Team")
    }

    @Test
    fun scanningARoomThatWantsConfirmationAsksItsOwner() {
        // With isNeedVerify set to 1 the join must become a request to the owner rather than an
        // immediate membership.
        room.isNeedVerify = 1
        // The owner is played by an ImPeer, so the request Cat's app sends can be read as a raw
        // frame.
        val ownersApp = ImPeer(host, owner.userId)
        start(cat)
        scanTheGroupCode()
        host.tap(R.id.sure_tv)
        // Reads the next CHAT frame that reaches the owner.
        val request = ownersApp.next(ImFrame.CHAT)
        // The request has type 916 and comes from Cat. Its objectId mentions the room jid, and Cat
        // is still outside the room because nobody has approved her yet.
        assertEquals(listOf(916, cat.userId), listOf(request.type, request.fromUserId))
        assertTrue(room.jid in request.objectId && cat.userId !in room.members)
    }

    @Test
    fun theOwnerConfirmsAMembersRequestFromTheChat() {
        // The owner and Bob are made friends so Bob's request lands in a conversation the owner
        // can open.
        room.isNeedVerify = 1
        host.befriend(owner, bob)
        start(owner)
        // Bob's request as his app sends it from the group settings
        val request = ChatMessage().apply {
            type = 916; fromUserId = bob.userId; fromUserName = "Bob"; toUserId = owner.userId
            packetId = "req1"; timeSend = System.currentTimeMillis()
            // initJsonContent packs the invitee's id and name, the room jid, "0" and a reason into
            // the objectId text that the chat tip reads.
            objectId = AppUtils.initJsonContent(cat.userId, "Cat", room.jid, "0", "she plans the trip")
        }
        ImPeer(host, bob.userId).send(ImFrame.CHAT, request.toJsonString())
        // the owner's conversation with Bob shows the request as the chat's tip does, and opens the chat
        host.await("Bob's row") { "Bob 邀请 1 位朋友加入群聊，去确认" in texts(host.page.findViewById(R.id.ry_msg)) }
        // Bob's conversation is expected at position 0 of the message list, and tapping it opens
        // the chat.
        host.tapRow(host.view<androidx.recyclerview.widget.RecyclerView>(R.id.ry_msg), 0)
        host.tapRow(host.page.findViewById(R.id.ry_chat), "Bob 邀请 1 位朋友加入群聊，去确认")
        // Tapping the confirm link inside the tip approves the request, which is checked by Cat
        // turning up among the server's room members.
        host.tapText("去确认")
        host.await("Cat in the room") { cat.userId in room.members }
    }

    @Test
    fun aUserAddedByTheOwnerGetsTheGroupInTheRunningApp() {
        start(cat)
        // the owner's app adds Cat, as approving a request does
        val text = URLEncoder.encode("[\"${cat.userId}\"]", "UTF-8")
        // Calls the server endpoint directly with a token newly issued for the owner. readText
        // only makes the request happen; its body is ignored.
        URL("${host.server.url}/room/member/update?roomId=${room.id}&text=$text&access_token=${host.state.newToken(owner)}").readText()
        // Cat's running app must receive the change and store the room locally without being
        // restarted.
        host.await("the room stored") { FriendDao.getInstance().getFriend(cat.userId, room.jid) != null }
        host.navigate(R.id.action_to_group)
        (host.page.findViewById<TabLayout>(R.id.tab_layout)).getTabAt(2)!!.select()
        // Tab index 2 is the joined-groups tab, which is selected just before this line, and the
        // room's name must appear there.
        host.await("the room under joined") { "Team" in texts(host.page) }
    }
}
