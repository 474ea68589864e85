/*
 * Exercises the login graph through its real views against the test server: registering a new
 * phone, resetting a forgotten password, sending an appeal, being logged out by a login elsewhere,
 * and opening the consent dialog's links. Each test builds a fresh AppHost, drives screens with
 * type and click, and waits for asynchronous results with waitFor. It then checks both the app's
 * navigation and the server's stored state. openFromLogin accepts the consent dialog before
 * clicking any link on the login screen.
 */
package com.weltario.sxchatapp

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.widget.CheckBox
import android.widget.EditText
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.livedatabus.LiveDataBus
import com.weltario.sxchatapp.sp.UserSp
import com.weltario.sxchatapp.utils.secure.LoginPassword
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The login graph's screens and the forced logout, driven through their views. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class LoginScreensTest {
    /**
     * Created once per test instance, so every test has its own server and a clean database;
     * tearDown closes it.
     */
    private val host = AppHost()

    @After
    fun tearDown() = host.close()

    /**
     * Sets the text directly, without focus or key events.
     */
    private fun type(id: Int, text: String) = host.main!!.get().findViewById<EditText>(id).setText(text)

    private fun click(id: Int) {
        // Advances the main looper a second before clicking, so delayed work posted earlier has
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.main!!.get().findViewById<View>(id).performClick()
        host.idle()
    }

    private fun openFromLogin(link: Int, destination: Int) {
        host.launch()
        // The consent dialog has to be accepted before the login screen's links respond.
        host.text("同意", ShadowDialog.getLatestDialog().window!!.decorView).performClick()
        click(link)
        assertEquals(destination, host.nav.currentDestination?.id)
    }

    @Test
    fun aNewPhoneRegistersWithItsSmsCodeAndEntersTheApp() {
        openFromLogin(R.id.tv_register, R.id.registerFragment)
        type(R.id.et_mobile, "13800000009")
        // The code field is filled by the app once the server answers, so the test waits for it
        // instead of typing it.
        click(R.id.tv_code)
        host.waitFor("the code is filled in") { host.main!!.get().findViewById<EditText>(R.id.et_code).text.isNotEmpty() }
        type(R.id.et_password, "abc123")
        // This differs from et_password only in case, so the first submit must be refused.
        type(R.id.et_password2, "ABC123")
        host.main!!.get().findViewById<CheckBox>(R.id.cb_check).isChecked = true
        click(R.id.btn_login)
        // a confirmation differing in case is refused
        assertEquals(host.app.getString(R.string.str_input_second_password_error), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.registerFragment, host.nav.currentDestination?.id)
        type(R.id.et_password2, "abc123")
        click(R.id.btn_login)
        host.waitFor("the app graph") { host.nav.currentDestination?.id == R.id.msgFragment }
        val user = host.state.userByPhone("86", "13800000009")
        // The server keeps the encoded password, so it is compared with encodeMd5 of the typed
        // text.
        assertEquals(LoginPassword.encodeMd5("abc123"), user.password)
        assertEquals(user.userId, UserSp.getInstance(host.app).getUserId(""))
    }

    @Test
    fun aForgottenPasswordIsResetWithTheSmsCode() {
        val me = host.newUser("13800000001", "Me")
        openFromLogin(R.id.tv_forget, R.id.forgetPasswordFragment)
        type(R.id.et_mobile, "13800000001")
        click(R.id.tv_code)
        host.waitFor("the code is filled in") { host.main!!.get().findViewById<EditText>(R.id.et_code).text.isNotEmpty() }
        type(R.id.et_password, "new456")
        type(R.id.et_password_again, "new456")
        click(R.id.btn_login)
        // Nothing on screen is checked; the test passes once the server's record holds the new
        // encoded password.
        host.waitFor("the new password is stored") { me.password == LoginPassword.encodeMd5("new456") }
    }

    @Test
    fun anAppealIsSentFromTheLoginScreen() {
        openFromLogin(R.id.tv_appeal, R.id.accountAppealFragment)
        type(R.id.set_content, "my account is blocked")
        type(R.id.set_email, "me@example.com")
        // This first submit has no phone, so no appeal reaches the server, as the next line
        // checks.
        click(R.id.sb_auth)
        assertEquals(0, host.state.appeals.size)
        type(R.id.set_phone, "13800000001")
        click(R.id.sb_auth)
        host.waitFor("back on the login screen") { host.nav.currentDestination?.id == R.id.loginFragment }
        assertEquals("my account is blocked", host.state.appeals.single()["content"])
    }

    @Test
    fun aLoginElsewhereReturnsToTheLoginScreen() {
        host.storeLogin(host.newUser("13800000001", "Me"))
        host.launch()
        // Triggers the forced logout directly through the outLoginByOther channel.
        LiveDataBus.getInstance().with<Int>("outLoginByOther").postValue(1)
        host.waitFor("the login screen") { host.nav.currentDestination?.id == R.id.loginFragment }
        // The stored access token is cleared to empty.
        assertEquals("", UserSp.getInstance(host.app).getAccessToken(""))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text is measured, so a touch lands on the link
    fun theConsentLinksOpenTheAgreementAndThePrivacyPages() {
        host.launch()
        // Each pass opens one link and then pops the web page, so the next pass starts from the
        // login screen again.
        for ((link, page) in listOf("《用户条款》" to "user.html", "《隐私协议》" to "privacy.html")) {
            val consent = ShadowDialog.getLatestDialog()
            val content = allViews(consent.window!!.decorView).filterIsInstance<TextView>().first { link in it.text }
            // a finger on the link's first character
            val offset = content.text.indexOf(link) + 1
            val line = content.layout.getLineForOffset(offset)
            // Layout coordinates leave out the padding, so the total left padding is added to get
            // view coordinates.
            val x = content.layout.getPrimaryHorizontal(offset) + content.totalPaddingLeft
            // Aims at the middle of the line; for example, top 0 and bottom 40 give 20, plus the
            // top padding.
            val y = (content.layout.getLineTop(line) + content.layout.getLineBottom(line)) / 2f + content.totalPaddingTop
            // A down followed by an up at the same point is what fires the link's click span.
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) content.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
            host.idle()
            assertEquals(false, consent.isShowing)
            assertEquals(R.id.webFragment, host.nav.currentDestination?.id)
            val web = allViews(host.main!!.get().window.decorView).filterIsInstance<WebView>().single()
            // startsWith still accepts a query string after the page name.
            assertTrue(shadowOf(web).lastLoadedUrl.startsWith("${host.server.url}/h5/$page"))
            host.nav.popBackStack()
            host.idle()
        }
    }
}
