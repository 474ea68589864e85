/*
 * Covers buying VIP time and VIP codes and the redemption records, with payment never completing
 * so nothing is granted. Each test starts on the Mine tab through startOnMine, reaches the VIP
 * screens by taps, and checks the order written to me.vipRecords on the fake server.
 * assertNothingGranted is the shared end check for the buying tests; the records test instead
 * seeds a code and redeems it to produce a record.
 */
package com.weltario.sxchatapp.ui.fragments.vip

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weltario.sxchatapp.AppHost
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.ui.await
import com.weltario.sxchatapp.ui.fragments.texts
import com.weltario.sxchatapp.ui.seeText
import com.weltario.sxchatapp.ui.tap
import com.weltario.sxchatapp.ui.tapRow
import com.weltario.sxchatapp.ui.view
import com.weltario.sxchatapp.ui.viewsOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Buying VIP time and VIP codes (the payment stays unpaid: nothing is granted), and the redemption records. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class VipScreensTest {
    private val host = AppHost()
    /**
     * Created with the test instance, so seeded codes in a test exist before launch.
     */
    private val me = host.newUser("13800000001", "Me")

    @After
    fun tearDown() = host.close()

    /** Signed in, on the Mine tab. */
    private fun startOnMine() {
        host.storeLogin(me)
        host.launch().findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.mineFragment
        host.idle()
    }

    /**
     * Passes only if there is exactly one order, it is unpaid, no VIP type was set and no codes
     * were issued.
     */
    private fun assertNothingGranted() {
        assertEquals(0, me.vipType)
        assertTrue(me.vipCodes.isEmpty())
        assertEquals(listOf(0), me.vipRecords.map { it["paid"] })
    }

    @Test
    fun aChosenPlanIsOrderedWithAlipayAndStaysUnpaid() {
        startOnMine()
        host.tap(R.id.iv_vip)
        host.seeText("当前未开通VIP会员")
        // The benefit lists on screen must equal the server's lists, in order.
        host.await("the ordinary benefits") { texts(host.view<View>(R.id.set_equity)) == host.state.userBenefits }
        host.await("the VIP benefits") { texts(host.view<View>(R.id.set_equity_vip)) == host.state.vipBenefits }
        // The first plan, priced 30.0, is chosen by default; row 1 is the plan priced 298.0.
        host.seeText("已选 30.0月卡会员")
        host.tapRow(host.view<RecyclerView>(R.id.rc_type), 1)
        host.seeText("已选 298.0月卡会员")
        host.tap(R.id.sb_define)
        // The payment sheet shows the chosen plan's price with two decimals.
        assertEquals("298.00", host.view<TextView>(R.id.tv_money).text.toString())
        host.tap(R.id.sb_pay)
        host.await("the order") { me.vipRecords.isNotEmpty() }
        val order = me.vipRecords.single()
        // A plan bought for oneself is ordered with plan id "2", quantity 1 and timelyUse 1.
        assertEquals(listOf("2", 1, 1), listOf(order["id"], order["quantity"], order["timelyUse"]))
        // This toast carries its text in its own view, so the check searches that view's TextViews
        // instead of the toast's plain text.
        host.await("Alipay's answer") { ShadowToast.getLatestToast()?.view?.viewsOf<TextView>()?.any { it.text.toString() == "操作失败" } == true }
        assertNothingGranted()
    }

    @Test
    fun codesOfAPlanTimesAQuantityAreOrderedWithWechatAndStayUnpaid() {
        startOnMine()
        host.tap(R.id.iv_vip)
        host.tap(R.id.tv_vip_code)
        host.seeText("需支付30.00元")
        // Two taps raise the quantity from 1 to 3, and row 1 then gives 3 × 298.00 = 894.00.
        host.tap(R.id.iv_add)
        host.tap(R.id.iv_add)
        host.seeText("数量*3")
        host.tapRow(host.view<RecyclerView>(R.id.rc_type), 1)
        host.seeText("需支付894.00元")
        host.tap(R.id.sb_define)
        host.tap(R.id.cb_wechat)
        host.tap(R.id.sb_pay)
        host.await("the order") { me.vipRecords.isNotEmpty() }
        val order = me.vipRecords.single()
        // Codes are ordered with timelyUse 0, unlike the plan purchase above.
        assertEquals(listOf("2", 3, 0), listOf(order["id"], order["quantity"], order["timelyUse"]))
        assertNothingGranted()
    }

    @Test
    fun aRedeemedCodeShowsInTheRecords() {
        val friend = host.newUser("13800000002", "Friend")
        // a code the test's own call gives: buying one stays unpaid
        me.vipCodes.add(mutableMapOf("type" to 1, "timeType" to 1, "quantity" to 1))
        startOnMine()
        host.tap(R.id.tv_code_count)
        host.view<EditText>(R.id.set_id).setText(friend.telephone)
        host.view<EditText>(R.id.set_password).setText("123456")
        host.tap(R.id.sb_action)
        host.await("VIP for the friend") { friend.vipType == 1 }
        host.tap(R.id.sb_record)
        // The record row must show the plan name with its trailing space, the friend's account and
        // the period label.
        host.await("the record") { texts(host.view<View>(R.id.rc)).containsAll(listOf("月卡会员 ", friend.account, "月卡")) }
    }
}
