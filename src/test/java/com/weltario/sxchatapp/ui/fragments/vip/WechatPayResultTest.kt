/*
 * Checks the payment result screen that WeChat opens after a payment. The test orders VIP codes
 * with WeChat to get an order number, then plays WeChat by sending a PayResp through the WeChat
 * SDK's message channel to WXPayEntryActivity. Robolectric records the resulting activity start
 * instead of running it, so the test takes that intent and builds the activity itself. Even a
 * success code must not mark the order paid or grant VIP, because only the server decides that.
 */
package com.weltario.sxchatapp.ui.fragments.vip

import android.os.Bundle
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelpay.PayResp
import com.weltario.sxchatapp.AppHost
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.ui.await
import com.weltario.sxchatapp.ui.seeText
import com.weltario.sxchatapp.ui.tap
import com.weltario.sxchatapp.wxapi.WXPayEntryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The payment result screen WeChat opens: it takes WeChat's answer and closes; VIP stays the server's word. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class WechatPayResultTest {
    private val host = AppHost()
    private val me = host.newUser("13800000001", "Me")

    @After
    fun tearDown() = host.close()

    @Test
    fun weChatsAnswerIsTakenAndTheOrderStaysUnpaid() {
        host.storeLogin(me)
        host.launch().findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.mineFragment
        host.idle()
        host.tap(R.id.iv_vip)
        host.tap(R.id.tv_vip_code)
        host.seeText("需支付30.00元")
        host.tap(R.id.sb_define)
        host.tap(R.id.cb_wechat)
        host.tap(R.id.sb_pay)
        host.await("the order") { me.vipRecords.isNotEmpty() }
        // the test plays WeChat: its answer comes through the SDK's channel to the app's result screen
        val answer = Bundle().apply {
            // errCode 0 and the order number as prepayId make an answer for this exact order,
            // written into the bundle in the SDK's own format.
            PayResp().apply { errCode = 0; prepayId = me.vipRecords.single()["orderNo"].toString() }.toBundle(this)
            putString("wx_token_key", "com.tencent.mm.openapi.token")
        }
        MMessageActV2.send(host.app, MMessageActV2.Args().apply {
            targetPkgName = host.app.packageName
            targetClassName = WXPayEntryActivity::class.java.name
            bundle = answer
        })
        // The channel only starts an activity; nextStartedActivity returns that recorded intent so
        // it can be checked and used.
        val intent = shadowOf(host.app).nextStartedActivity
        assertEquals(WXPayEntryActivity::class.java.name, intent.component!!.className)
        val result = Robolectric.buildActivity(WXPayEntryActivity::class.java, intent).setup()
        // The screen closes itself as soon as it has handled the answer.
        assertTrue(result.get().isFinishing)
        host.idle()
        // The order is still unpaid and vipType still 0 after the answer is handled.
        assertEquals(listOf(0), me.vipRecords.map { it["paid"] })
        assertEquals(0, me.vipType)
        // Going back from the payment sheet must land on the VIP screen, still showing no VIP.
        host.main!!.get().onBackPressedDispatcher.onBackPressed()
        host.seeText("当前未开通VIP会员")
    }
}
