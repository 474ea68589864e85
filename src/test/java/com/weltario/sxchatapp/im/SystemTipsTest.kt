/*
 * Drives the whole app through AppHost. Three users are created, Me is befriended with Bob and
 * Carol, and the login is stored before launch. ImPeer then acts as Bob on the IM channel. Each
 * test sends Bob's CHAT frames and checks what the conversation list, chat screen, database and
 * broadcasts show.
 */
package com.weltario.sxchatapp.im

import com.weltario.sxchatapp.AppHost
import com.weltario.sxchatapp.ImPeer
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.db.dao.ChatMessageDao
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.im.entity.ChatMessage
import com.weltario.sxchatapp.ui.await
import com.weltario.sxchatapp.ui.fragments.tapRow
import com.weltario.sxchatapp.ui.seeText
import com.weltario.sxchatapp.ui.view
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Customer-service transfers and company join requests arriving over the IM channel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SystemTipsTest {
    private val host = AppHost()
    /**
     * The users exist from construction on, before start stores the login and launches.
     */
    private val me = host.newUser("13800000001", "Me")
    private val bob = host.newUser("13800000002", "Bob")
    private val carol = host.newUser("13800000003", "Carol")

    @After
    fun tearDown() = host.close()

    private fun start(): ImPeer {
        host.befriend(me, bob)
        host.befriend(me, carol)
        host.storeLogin(me)
        host.launch()
        // Carol's friend row appearing means the contacts are synced before the peer starts
        // sending.
        host.waitFor("the contacts") { FriendDao.getInstance().getFriend(me.userId, carol.userId) != null }
        return ImPeer(host, bob.userId)
    }

    private fun message(type: Int, packetId: String, setUp: ChatMessage.() -> Unit) = ChatMessage().apply {
        this.type = type; fromUserId = bob.userId; toUserId = me.userId; this.packetId = packetId
        // A second in the past; the join test adds the loop index so the two requests differ by a
        // millisecond.
        timeSend = System.currentTimeMillis() - 1000
        setUp()
    }.toJsonString()

    @Test
    fun aServiceTransferShowsAsATipInTheNewAgentsConversation() {
        val agent = start()
        // With objectId set to Carol, the tip names Carol in the list. Tapping that row opens the
        // chat screen, where the same tip shows again.
        agent.send(ImFrame.CHAT, message(705, "t1") { objectId = carol.userId; toUserName = "Carol"; fileSize = 1 })
        host.seeText("已为您转接客服 Carol")
        host.tapRow(host.view(R.id.ry_msg), "已为您转接客服 Carol")
        host.await("Carol's chat") { host.nav.currentDestination?.id == R.id.chatFragment }
        host.seeText("已为您转接客服 Carol")
    }

    @Test
    fun repeatedCompanyJoinRequestsOfOneApplicantMergeIntoOneTip() {
        val applicant = start()
        for ((i, text) in listOf("Bob 申请加入公司", "Bob 再次申请加入公司").withIndex()) {
            // Both requests share objectId company7 and differ only in packetId, content and send
            // time.
            applicant.send(ImFrame.CHAT, message(320, "c$i") { objectId = "company7"; content = text; timeSend += i })
        }
        // Conversation 999 must end up holding only the newer text, so the second request replaced
        // the first instead of adding a row.
        host.waitFor("one tip, the newest") {
            ChatMessageDao.getInstance().getOneGroupChatMessages(mutableListOf(), me.userId, "999", Long.MAX_VALUE, 10)
                .map { it.content } == listOf("Bob 再次申请加入公司")
        }
        // A company join broadcast is also sent.
        assertTrue(shadowOf(host.app).broadcastIntents.any { it.action == "com.weltario.sxchatapp.action.company_apply_join_msg" })
    }
}
