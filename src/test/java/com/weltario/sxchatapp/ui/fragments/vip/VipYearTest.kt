/*
 * Checks that the year plan and a year code carry timeType 2 through the app. The plan list must
 * show row 1 as a year plan, then a seeded year code is redeemed for a friend, and the friend's
 * VIP expiry on the server must be a year ahead.
 */
package com.weltario.sxchatapp.ui.fragments.vip

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.weltario.sxchatapp.AppHost
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.ui.await
import com.weltario.sxchatapp.ui.fragments.texts
import com.weltario.sxchatapp.ui.seeText
import com.weltario.sxchatapp.ui.tap
import com.weltario.sxchatapp.ui.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The server's year plan and year codes carry the app's year number (2). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class VipYearTest {
    private val host = AppHost()

    @After
    fun tearDown() = host.close()

    @Test
    fun theYearPlanShowsAsAYearAndItsCodeGivesAYear() {
        val me = host.newUser("13800000001", "Me")
        val friend = host.newUser("13800000002", "Friend")
        host.storeLogin(me)
        host.launch()
        host.navigate(R.id.action_to_vip_fragment)
        val plans = host.view<RecyclerView>(R.id.rc_type)
        host.await("the year plan, shown as a year") {
            // The holder may not exist until the list is laid out, so a missing holder counts as
            // not yet shown.
            plans.findViewHolderForAdapterPosition(1)?.itemView?.let { texts(it).containsAll(listOf("年卡会员", "年卡")) } == true
        }
        // a year code the test's own call gives, of the plan's numbers: buying one stays unpaid
        me.vipCodes.add(mutableMapOf("type" to 1, "timeType" to 2, "quantity" to 1))
        host.navigate(R.id.action_to_vip_my_code_fragment)
        host.seeText("1年")
        host.view<EditText>(R.id.set_id).setText(friend.telephone)
        host.view<EditText>(R.id.set_password).setText("123456")
        host.tap(R.id.sb_action)
        host.await("VIP for the friend") { friend.vipType == 1 }
        // vipExpiryTime is in seconds; if the grant was t and expiry is t + 365 × 86400, the gap
        // to now is slightly under a year, and adding 60 keeps the division at 365 as long as the
        // check runs within a minute of the grant.
        assertEquals(365L, (friend.vipExpiryTime - System.currentTimeMillis() / 1000 + 60) / 86400)
    }
}
