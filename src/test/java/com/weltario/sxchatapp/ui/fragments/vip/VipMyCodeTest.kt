/*
 * Spends a VIP code from the signed-in user's stock to grant VIP to another account, checking that
 * the login password is required. The code is placed in me.vipCodes on the fake server before
 * launch; the test enters the friend's phone and a password and watches the friend's vipType and
 * the code quantity on the server.
 */
package com.weltario.sxchatapp.ui.fragments.vip

import android.widget.EditText
import com.weltario.sxchatapp.AppHost
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.ui.await
import com.weltario.sxchatapp.ui.seeText
import com.weltario.sxchatapp.ui.tap
import com.weltario.sxchatapp.ui.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** My VIP codes: spending one on another account's VIP time. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class VipMyCodeTest {
    private val host = AppHost()

    @After
    fun tearDown() = host.close()

    @Test
    fun aCodeActivatesAnotherAccountOnlyWithTheLoginPassword() {
        val me = host.newUser("13800000001", "Me")
        val friend = host.newUser("13800000002", "Friend")
        // codes the test's own call gives: buying them stays unpaid
        me.vipCodes.add(mutableMapOf("type" to 1, "timeType" to 1, "quantity" to 2))
        host.storeLogin(me)
        host.launch()
        host.navigate(R.id.action_to_vip_my_code_fragment)
        // A code with timeType 1 is shown with this length label.
        host.seeText("1月")
        host.view<EditText>(R.id.set_id).setText(friend.telephone)
        host.view<EditText>(R.id.set_password).setText("654321")
        host.tap(R.id.sb_action)
        // A wrong password is refused with this toast and the friend stays at vipType 0.
        host.await("refused") { ShadowToast.getTextOfLatestToast() == "密码错误" }
        assertEquals(0, friend.vipType)

        // "123456" is accepted here as the login password of the user newUser made.
        host.view<EditText>(R.id.set_password).setText("123456")
        host.tap(R.id.sb_action)
        host.await("VIP for the friend") { friend.vipType == 1 }
        // One use takes the quantity from 2 to 1.
        assertEquals(1, me.vipCodes.single()["quantity"])
    }
}
