/*
 * Checks the utility rules other code depends on: time formatting and friendly time texts, the
 * click guard, clearing the stored login, the phone check and the channel code. Each test calls
 * the utilities directly with a Robolectric application context, with no host or server. The at
 * helper builds exact local times so formatted texts can be compared as fixed strings.
 */
package com.weltario.sxchatapp.utils

import android.os.SystemClock
import android.view.View
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.sp.UserSp
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules of the utils that the jobs rest on: time texts, the click guard, the session, input checks, the channel. */
@RunWith(RobolectricTestRunner::class)
class CoreRulesTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun at(year: Int, month: Int, day: Int, hour: Int, minute: Int) =
        Calendar.getInstance().apply { set(year, month - 1, day, hour, minute, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis

    @Test
    fun timeTextsFollowTheirFormats() {
        assertEquals("2024-03-05 14:07", TimeUtils.long_to_yMdHm_str(at(2024, 3, 5, 14, 7)))
        assertEquals("2024/03/05", TimeUtils.s_format.format(at(2024, 3, 5, 14, 7)))

        val now = TimeUtils.sk_time_current_time()
        // 5 seconds ago is "just now", 30 seconds ago uses the seconds text and 300 seconds the
        // minutes text with 5.
        assertEquals(context.getString(R.string.friendly_time_just_now), TimeUtils.getFriendlyTimeDesc(context, now - 5_000))
        assertEquals(context.getString(R.string.friendly_time_before_seconds, 30), TimeUtils.getFriendlyTimeDesc(context, now - 30_000))
        assertEquals(context.getString(R.string.friendly_time_before_minute, 5), TimeUtils.getFriendlyTimeDesc(context, now - 300_000))
        // A time in seconds reads the same as in milliseconds.
        assertEquals(context.getString(R.string.friendly_time_before_minute, 5), TimeUtils.getFriendlyTimeDesc(context, now / 1000 - 300))
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1); set(Calendar.HOUR_OF_DAY, 8); set(Calendar.MINUTE, 30) }
        // A time on the previous day reads as the yesterday label plus its hour and minute.
        assertEquals(context.getString(R.string.friendly_time_yesterday) + " 08:30", TimeUtils.getFriendlyTimeDesc(context, yesterday.timeInMillis))
        // A time years back falls through to the full date and time format.
        assertEquals("2019-07-01 09:05", TimeUtils.getFriendlyTimeDesc(context, at(2019, 7, 1, 9, 5)))
    }

    @Test
    fun clickGuardDropsClicksWithinTheDelay() {
        val view = View(context)
        assertTrue(view.clickEnable())
        // The top-level function and the extension share the same per-view state, so the second
        // call within the delay is refused.
        assertFalse(clickEnable(view))
        SystemClock.sleep(600)
        // After 600 ms the default delay has passed and a click is accepted again.
        assertTrue(view.clickEnable())

        view.setTriggerDelay(1000)
        SystemClock.sleep(600)
        // With a 1000 ms delay, 600 ms is too soon; another 400 ms reaches 1000 and the click
        // passes.
        assertFalse(view.clickEnable())
        SystemClock.sleep(400)
        assertTrue(view.clickEnable())

        var clicks = 0
        val button = View(context)
        button.safeClick { clicks++ }
        button.performClick()
        button.performClick()
        // safeClick runs the block once for two clicks in a row, and again after the delay.
        assertEquals(1, clicks)
        SystemClock.sleep(600)
        button.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun logoutClearsTheStoredLogin() {
        val sp = UserSp.getInstance(context)
        sp.setUserId("10000101")
        sp.setAccessToken("token")
        sp.setLoginToken("login-token")
        sp.setLoginKey("a2V5")
        sp.setHttpKey("http-key")
        assertEquals("10000101", UserSp.getInstance(context).getUserId(""))

        UserSp.getInstance(context).clearUserInfo()

        assertEquals("", sp.getUserId(""))
        // After clearing, accessToken reads null while the getter with a default gives "", and the
        // other tokens read "".
        assertNull(sp.accessToken)
        assertEquals("", sp.getAccessToken(""))
        assertEquals("", sp.loginToken)
        assertEquals("", sp.loginKey)
        assertEquals("", sp.httpKey)
    }

    @Test
    fun phoneNumberNeedsThreeCharacters() {
        assertFalse("".isMobileNO())
        assertFalse(isMobileNO("12"))
        // Any three characters pass, while two or none are refused, so length is what this check
        // tests.
        assertTrue("123".isMobileNO())
        assertTrue(isMobileNO("13800138000"))
    }

    @Test
    fun channelCodeIsOneValueInEveryForm() {
        assertEquals("yingyongbao", jolnChannelCode)
        assertEquals(jolnChannelCode, getJolnChannelCode())
        // The constant, its getter and AppUtils must all give the same channel.
        assertEquals(jolnChannelCode, AppUtils.getChannelCode())
        // No listed channel, so no vendor push is chosen.
        assertTrue(isMiMessange())
    }
}
