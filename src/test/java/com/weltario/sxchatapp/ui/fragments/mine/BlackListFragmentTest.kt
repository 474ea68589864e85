/*
 * Seeds a friendship that the server already marks as blocked, signs in and opens the black list.
 * It then unblocks from the list and checks the server relation, the list and the notice row the
 * app writes.
 */
package com.weltario.sxchatapp.ui.fragments.mine

import com.weltario.sxchatapp.AppHost
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.ui.fragments.texts
import com.weltario.sxchatapp.ui.await
import com.weltario.sxchatapp.ui.fragments.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The users are created inside the test, since only this one test needs them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BlackListFragmentTest {
    private val host = AppHost()

    @After
    fun tearDown() = host.close()

    @Test
    fun aBlockedFriendIsListedAndUnblocked() {
        val me = host.newUser("13800000001", "Me")
        val pest = host.newUser("13800000002", "Pest")
        host.befriend(me, pest)
        // The block is set directly in the server's relation before launch, so the app first sees
        // Pest as already blocked.
        host.state.relation(me.userId, pest.userId).blacklist = 1
        host.storeLogin(me)
        host.launch()
        host.navigate(R.id.blackListFragment)
        host.await("the blocked friend listed") { "Pest" in host.texts(R.id.ry_black_list) }
        // btn_action in the list's only row removes the block.
        host.view(R.id.ry_black_list).findViewById<android.view.View>(R.id.btn_action).performClick()
        host.await("unblocked on the server") { host.state.friend(me.userId, pest.userId).blacklist == 0 }
        host.await("the row gone") { "Pest" !in host.texts(R.id.ry_black_list) }
        // Removing the block leaves the friendship itself at status 2.
        assertEquals(2, host.state.friend(me.userId, pest.userId).status)
        // the notice row tells of the removal, not of a blocking
        host.await("the notice row") { FriendDao.getInstance().getFriend(me.userId, "10001")?.content != null }
        // The notice text is the user's nickname followed by the string resource
        // remove_black_list.
        assertEquals("Me" + host.app.getString(R.string.remove_black_list), FriendDao.getInstance().getFriend(me.userId, "10001").content)
    }
}
