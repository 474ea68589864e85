/*
 * Robolectric tests of what MainActivity offers at launch. A release on the server that is newer
 * and marked forced brings up an upgrade prompt whose only way on opens the store. The message
 * tab's "+" button opens a menu whose scan item leads to scanFragment. The prompt and the menu sit
 * in their own windows, so the Screens.kt helpers, which search every window, are used to reach
 * them.
 */
package com.weltario.sxchatapp.ui

import android.view.View
import com.weltario.sxchatapp.AppHost
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.server.ServerState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** What the main screen offers at start: the upgrade prompt and the "+" menu of the message tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class UpgradeAndAddMenuTest {
    private val host = AppHost()
    private val me = host.newUser("13800000001", "Me")

    @After
    fun tearDown() = host.close()

    private fun start() {
        host.storeLogin(me)
        host.launch()
    }

    @Test
    fun aNewerForcedReleaseIsOfferedAtStartAndOpensTheStore() {
        host.state.latestRelease = ServerState.Release().apply {
            versionNo = "9.9.0"; address = "${host.server.url}/app.apk"; zhContent = "修复了若干问题"; isForceUpdate = 1
        }
        start()
        host.seeText("9.9.0")
        host.seeText("修复了若干问题")
        // Searched without the isShown filter, because a GONE view is never shown; with the update
        // forced, the cancel button is hidden.
        assertEquals(View.GONE, windows().flatMap { it.viewsOf<View>() }.first { it.id == R.id.home_app_upgrade_cancel_tv }.visibility)
        host.tap(R.id.home_app_upgrade_confirm_tv)
        // Confirming starts an activity with the market details URI for this package, which
        // Robolectric records as the next started activity.
        assertEquals("market://details?id=${host.app.packageName}", shadowOf(host.app).nextStartedActivity.dataString)
    }

    @Test
    fun thePlusMenuOfTheMessageTabOpensTheScanner() {
        start()
        host.tap(R.id.iv_add)
        host.tap(R.id.rl_scan)
        host.await("the scan page") { host.nav.currentDestination?.id == R.id.scanFragment }
    }
}
