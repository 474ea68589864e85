/*
 * Covers two flows that reach the app over IM. In the first, the owner approves a member's request
 * to bring someone into a room. In the second, a contact card is sent to a friend. start befriends
 * me and Bob, stores my login, launches and waits for the contacts. Frames from Bob are injected,
 * or caught, through an ImPeer connection, and the outcome is read from the server model or from
 * the received frame.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import androidx.core.os.bundleOf
import com.blankj.utilcode.util.SPUtils
import com.weltario.sxchatapp.AppHost
import com.weltario.sxchatapp.ImPeer
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.db.dao.ChatMessageDao
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.im.ImFrame
import com.weltario.sxchatapp.im.entity.ChatMessage
import com.weltario.sxchatapp.ui.await
import com.weltario.sxchatapp.ui.fragments.newRoom
import com.weltario.sxchatapp.ui.fragments.tapRow
import com.weltario.sxchatapp.ui.fragments.windowView
import com.weltario.sxchatapp.ui.seeText
import com.weltario.sxchatapp.ui.tap
import com.weltario.sxchatapp.ui.tapText
import com.weltario.sxchatapp.utils.AppUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A room owner approving a member's invitation request, and a contact card sent in a chat. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class InviteAndCardTest {
    private val host = AppHost()
    private val me = host.newUser("13800000001", "Me")
    private val bob = host.newUser("13800000002", "Bob")
    private val carol = host.newUser("13800000003", "Carol")

    @After
    fun tearDown() = host.close()

    private fun start() {
        host.befriend(me, bob)
        host.storeLogin(me)
        host.launch()
        // Later steps read Bob's local row, so they wait until the contacts have loaded.
        host.waitFor("the contacts") { FriendDao.getInstance().getFriend(me.userId, bob.userId) != null }
    }

    @Test
    fun theOwnerApprovesAMembersRequestToBringSomeoneIn() {
        // isNeedVerify 1 makes joining this room need the owner's approval.
        val room = host.newRoom(me, "Team", bob).apply { isNeedVerify = 1 }
        start()
        // Bob's request as his app sends it when the room wants the owner's confirmation
        val request = ChatMessage().apply {
            // A type 916 message sent to me over a one-to-one chat. Its objectId is built by
            // AppUtils.initJsonContent from Carol's id and name, the room's jid, "0" and Bob's
            // reason.
            type = 916; fromUserId = bob.userId; fromUserName = "Bob"; toUserId = me.userId
            packetId = "req1"; timeSend = System.currentTimeMillis()
            objectId = AppUtils.initJsonContent(carol.userId, "Carol", room.jid, "0", "she plans the trip")
        }
        ImPeer(host, bob.userId).send(ImFrame.CHAT, request.toJsonString())
        // The confirm page is given the message by its packetId, so the message must be stored
        // first.
        host.waitFor("the request stored") { ChatMessageDao.getInstance().findMsgById(me.userId, bob.userId, "req1") != null }
        host.navigate(R.id.action_to_confirm_invite, bundleOf("friendUserId" to bob.userId, "messageId" to "req1", "roomId" to room.id))
        // The page must show the request's heading, Bob's reason and Carol's name.
        for (text in listOf("邀请 1 位朋友加入群聊", "she plans the trip", "Carol")) host.seeText(text)
        host.tapText("去确认")
        // After the owner confirms, Carol is a member on the server and the page shows the
        // confirmed state.
        host.await("Carol in the room") { carol.userId in room.members }
        host.seeText("已确认")
    }

    @Test
    fun aContactCardReachesTheFriend() {
        host.befriend(me, carol)
        // the panels take the soft keyboard's height, which the app measured when it last showed
        SPUtils.getInstance().put("keyboard_height", 600)
        // The height is stored before launch, so the more panel opens already sized.
        start()
        host.navigate(R.id.chatFragment, bundleOf("friend" to FriendDao.getInstance().getFriend(me.userId, bob.userId)))
        val peer = ImPeer(host, bob.userId)
        host.tap(R.id.btn_more)
        // The more panel's card row opens a contact picker, where Carol is chosen.
        host.tapRow(host.windowView(R.id.ry_more), "名片")
        host.tapRow(host.windowView(R.id.ry_contact), "Carol")
        host.tap(R.id.tv_confirm)
        val card = peer.next(ImFrame.CHAT)
        // The card arrives as type 8, with Carol's userId in objectId and her name as content.
        assertEquals(listOf(8, carol.userId, "Carol"), listOf(card.type, card.objectId, card.content))
    }
}
