/*
 * Launches the app through AppHost and taps the agree button of the consent dialog. It then checks
 * that navigation lands on the login screen and that no captured log message contains umeng-asms.
 */
package com.weltario.sxchatapp

import com.weltario.sxchatapp.base.BaseApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** Agreeing to the first-launch consent starts Umeng's SDK, whose companion package is there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class UmengConsentTest {
    private val host = AppHost()

    @After
    fun tearDown() = host.close()

    @Test
    fun agreeingStartsUmengWithoutTheMissingPackageError() {
        host.launch()
        // The button is looked up inside the most recent dialog's decor view, so the consent
        // dialog must already be showing once launch returns; otherwise the !! throws.
        host.text("同意", ShadowDialog.getLatestDialog().window!!.decorView).performClick()
        host.idle()
        assertEquals(R.id.loginFragment, host.nav.currentDestination?.id)
        assertEquals(emptyList<String>(), ShadowLog.getLogs().map { it.msg.orEmpty() }.filter { "umeng-asms" in it })
    }
}
