/*
 * Signs in as "Me" and opens the profile, favourites and settings pages by destination id. open
 * signs in, launches and navigates. Each test drives the page and then checks host.state, the
 * local DAOs or the toast text.
 */
package com.weltario.sxchatapp.ui.fragments.mine

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weltario.sxchatapp.AppHost
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.ui.await
import com.weltario.sxchatapp.db.dao.ChatMessageDao
import com.weltario.sxchatapp.db.dao.UserDao
import com.weltario.sxchatapp.db.message
import com.weltario.sxchatapp.server.ServerState
import com.weltario.sxchatapp.sp.UserSp
import com.weltario.sxchatapp.ui.answerInput
import com.weltario.sxchatapp.ui.tap
import com.weltario.sxchatapp.ui.tapRow
import com.weltario.sxchatapp.ui.tapText
import com.weltario.sxchatapp.ui.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Edit profile, favourites and settings (clear history, log out, delete account). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MineScreensTest {
    private val host = AppHost()
    private val me = host.newUser("13800000001", "Me")

    @After
    fun tearDown() = host.close()

    /**
     * Sign-in must be stored before launch. The destination is reached by id, without taps through
     * the app.
     */
    private fun open(destination: Int) {
        host.storeLogin(me)
        host.launch()
        host.navigate(destination)
    }

    @Test
    fun editProfileSendsNicknameAndSexAndKeepsThemLocally() {
        open(R.id.mineInfoFragment)
        val rows = host.view<RecyclerView>(R.id.rc)
        // Row 0 edits the nickname. 17 characters are one over the limit, so the latest toast must
        // be the 16-character limit message.
        host.tapRow(rows, 0)
        host.answerInput("x".repeat(17))
        host.await("too long") { ShadowToast.getTextOfLatestToast() == "最多输入16个字符" }
        host.tapRow(rows, 0)
        host.answerInput("Neo")
        host.await("nickname in the list") { (rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_content)).text == "Neo" }
        // The new nickname must be on the server's user and in the local UserDao record.
        assertEquals("Neo" to "Neo", me.nickName to UserDao.getInstance().getUserByUserId(me.userId).nickName)
        // Row 3 edits sex. Picking the female option must store 2 both locally and on the server.
        host.tapRow(rows, 3)
        host.tapText("女")
        host.await("sex stored") { UserDao.getInstance().getUserByUserId(me.userId).sex == 2 }
        assertEquals(2, me.sex)
    }

    @Test
    fun favouritesListAndDelete() {
        for (text in listOf("first", "second")) {
            // Two favourites of type 5 are seeded on the server. Each text serves as emojiId,
            // recordId and msg.
            host.state.collections.add(mutableMapOf("emojiId" to text, "recordId" to text, "userId" to me.userId, "type" to 5, "msg" to text, "createTime" to 1L))
        }
        open(R.id.collectFragment)
        val list = host.view<RecyclerView>(R.id.ry_data)
        host.await("two favourites") { list.adapter!!.itemCount == 2 }
        // Deleting the row at position 0 leaves "first" on the server, so that row held "second":
        // the newer entry is listed first.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.iv_more).performClick()
        host.tap(R.id.rl_delete)
        host.await("deleted on the server") { host.state.collections.size == 1 }
        host.await("one row left") { list.adapter!!.itemCount == 1 }
        assertEquals("first", host.state.collections.single()["msg"])
    }

    @Test
    fun clearingChatHistoryEmptiesBothSides() {
        val friend = host.newUser("13800000002", "Friend")
        host.befriend(me, friend)
        host.state.messages.add(ServerState.Message().apply {
            messageId = "m1"; fromUserId = friend.userId; toId = me.userId; content = "hi"; type = 1; timeSend = 1
        })
        open(R.id.settingFragment)
        // The local copy is saved after the app starts, so local and server history both hold "hi"
        // when clearing runs.
        ChatMessageDao.getInstance().saveNewSingleChatMessage(me.userId, friend.userId, message(friend.userId, me.userId, 1, "hi"))
        host.tap(R.id.st_clear_history)
        // On the server the message is kept but marked hidden for "Me", while the local rows with
        // that content must disappear.
        host.await("hidden on the server") { host.state.messages.single().hiddenFor.contains(me.userId) }
        host.await("local history gone") { ChatMessageDao.getInstance().queryChatMessageByContent(me.userId, friend.userId, "hi").isEmpty() }
    }

    @Test
    fun logOutReturnsToTheLoginScreen() {
        open(R.id.settingFragment)
        // The log-out button opens a dialog, and btn_confirm goes ahead.
        host.tap(R.id.btn_logout)
        host.tap(R.id.btn_confirm)
        host.await("login screen") { host.nav.currentDestination?.id == R.id.loginFragment }
        // The stored access token must be empty, the value getAccessToken returns for a missing
        // token here.
        assertEquals("", UserSp.getInstance(host.app).getAccessToken(""))
        // The server must also see this user as offline on IM.
        host.await("IM signed out") { !host.state.events.isOnline(me.userId) }
    }

    @Test
    fun deletingTheAccountNeedsTheLoginPassword() {
        open(R.id.settingFragment)
        host.tap(R.id.st_logout_account)
        // A wrong password must be refused with the error toast and leave the account on the
        // server.
        host.answerInput("654321")
        host.await("refused") { ShadowToast.getTextOfLatestToast() == "密码错误" }
        assertNotNull(host.state.users[me.userId])
        host.tap(R.id.st_logout_account)
        // The password used at sign-in deletes the account: the app returns to login and the
        // server no longer holds the user.
        host.answerInput("123456")
        host.await("login screen") { host.nav.currentDestination?.id == R.id.loginFragment }
        assertNull(host.state.users[me.userId])
    }
}
