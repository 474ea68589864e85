/*
 * Drives the Mine tab's privacy settings, about page and real-name verification through the real
 * app against the fake server held by AppHost, checking both the screens and the server-side user
 * record. Each test builds a fresh host and user, signs in through startOnMine, then taps through
 * screens and waits with await until the UI or the server reaches the expected state. The small
 * helpers read switch state and row texts by view id, so the tests compare what is on screen with
 * what the server stored.
 */
package com.weltario.sxchatapp.ui.fragments.mine

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weltario.sxchatapp.AppHost
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.helper.PrivacySettingHelper
import com.weltario.sxchatapp.server.ServerState
import com.weltario.sxchatapp.ui.await
import com.weltario.sxchatapp.ui.fragments.texts
import com.weltario.sxchatapp.ui.seeText
import com.weltario.sxchatapp.ui.tap
import com.weltario.sxchatapp.ui.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Mine's privacy settings (in Settings), about page and real-name verification. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PrivacyAboutAuthTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own host and its own server
     * state; tearDown closes it afterwards.
     */
    private val host = AppHost()
    /**
     * Created before launch, so any settings a test writes into me.settings are what the app loads
     * when it opens.
     */
    private val me = host.newUser("13800000001", "Me")

    @After
    fun tearDown() = host.close()

    /**
     * storeLogin must come before launch so the app starts already signed in; idle lets the Mine
     * fragment finish loading before the first tap.
     */
    private fun startOnMine() {
        host.storeLogin(me)
        host.launch().findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.mineFragment
        host.idle()
    }

    /**
     * Clicks the inner sb_check widget of a setting row, not the row itself, because that widget
     * holds the switch state that checked reads.
     */
    private fun toggle(switchItem: Int) = host.view<View>(switchItem).findViewById<View>(R.id.sb_check).performClick()

    private fun checked(switchItem: Int) = host.view<View>(switchItem).findViewById<CompoundButton>(R.id.sb_check).isChecked

    /**
     * Wraps the shared texts helper so a test can pass a view id instead of a view.
     */
    private fun texts(item: Int) = texts(host.view<View>(item))

    /**
     * Waits rather than asserting at once, because the toast may only appear after a server reply.
     */
    private fun toast(text: String) = host.await("toast $text") { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun privacySettingsLoadFromTheServerAndChangesComeBackOnReopening() {
        // Server-side values are set before launch, so the privacy screen must show them after
        // loading rather than local defaults.
        me.settings["isTyping"] = 0
        me.settings["friendFromList"] = "1,2"
        startOnMine()
        host.tap(R.id.st_setting)
        host.tap(R.id.st_privacy_setting)
        host.await("typing switch off, as on the server") { !checked(R.id.siv_input) }
        // With friendFromList "1,2" the st_allow row must show this label, proving the add-ways
        // value was read from the server.
        assertEquals(true, "部分人" in texts(R.id.st_allow))
        toggle(R.id.siv_input)
        host.await("typing on the server") { me.settings["isTyping"] == 1 }
        host.await("typing kept by the app") { PrivacySettingHelper.getPrivacySettings(host.app).isTyping == 1 }
        host.tap(R.id.st_allow)
        // Turning on the phone switch in the popup and confirming adds 4 to the list, so "1,2"
        // becomes "1,2,4" on the server and in PrivacySettingHelper.
        toggle(R.id.siv_phone)
        host.tap(R.id.btn_confirm)
        host.await("add ways on the server") { me.settings["friendFromList"] == "1,2,4" }
        host.await("add ways kept by the app") { PrivacySettingHelper.getPrivacySettings(host.app).friendFromList == "1,2,4" }
        // Leaving and reopening the screen makes it reload, so the checks below prove both changes
        // were kept.
        host.nav.navigateUp()
        host.tap(R.id.st_privacy_setting)
        host.await("typing switch on") { checked(R.id.siv_input) }
        host.tap(R.id.st_allow)
        host.await("phone way on in the popup") { checked(R.id.siv_phone) && !checked(R.id.siv_group) }
    }

    @Test
    fun aboutShowsTheVersionChecksForUpdatesAndOpensItsPages() {
        startOnMine()
        host.tap(R.id.st_about_us)
        host.seeText("V1.0.0")
        host.tap(R.id.st_upgrade)
        toast("当前已是最新版本")
        // A release with a version above the shown V1.0.0 makes the next update check open the
        // upgrade dialog with zhContent, instead of the up-to-date toast.
        host.state.latestRelease = ServerState.Release().apply {
            versionNo = "9.9.0"; address = "${host.server.url}/app.apk"; zhContent = "修复了若干问题"
        }
        host.tap(R.id.st_upgrade)
        host.seeText("修复了若干问题")
        // Closes the upgrade dialog so the later taps reach the about page.
        host.tap(R.id.home_app_upgrade_cancel_tv)
        host.tap(R.id.st_user_agreement)
        host.await("the agreement page") { host.nav.currentDestination?.id == R.id.webFragment }
        // The web page is chosen by the url argument on the back stack entry, so only its ending
        // is checked, not the server address.
        assertEquals(true, host.nav.currentBackStackEntry!!.arguments!!.getString("url")!!.endsWith("user.html"))
        host.nav.navigateUp()
        host.tap(R.id.st_anti)
        host.await("the anti-fraud page") { host.nav.currentDestination?.id == R.id.antiFragment }
        assertEquals("防骗提示", host.view<TextView>(R.id.tv_page_title).text.toString())
        host.seeText(host.app.getString(R.string.str_anti_content))
        host.nav.navigateUp()
        host.tap(R.id.st_connect_cus)
        host.await("the help page") { host.nav.currentDestination?.id == R.id.webFragment }
        assertEquals(true, host.nav.currentBackStackEntry!!.arguments!!.getString("url")!!.endsWith("help/feedback"))
        host.nav.navigateUp()
        host.tap(R.id.st_connect_us)
        host.await("the feedback page") { host.nav.currentDestination?.id == R.id.feedbackFragment }
    }

    @Test
    fun realNameVerificationRefusesAnEmptyFieldAndSendsNameAndId() {
        startOnMine()
        host.tap(R.id.st_authentication)
        host.view<EditText>(R.id.set_name).setText("张三")
        host.tap(R.id.sb_auth)
        // With the ID field empty the app stops at this toast and sends nothing, which the null
        // realName confirms.
        toast("请输入身份证号")
        assertNull(me.realName)
        host.view<EditText>(R.id.set_id).setText("11010519491231002x")
        host.tap(R.id.sb_auth)
        // The ID is typed with a lowercase final x but the server gets an uppercase X, so the app
        // upper-cases it before sending.
        host.await("verified on the server") { me.idCard == "11010519491231002X" }
        assertEquals("张三", me.realName)
        host.await("back on Mine") { host.nav.currentDestination?.id == R.id.mineFragment }
    }
}
