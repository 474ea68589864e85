/*
 * Robolectric tests that drive the app through an AppHost. The host keeps a server whose received
 * requests show up in host.state. Each test logs a user in and launches, or launches bare to reach
 * the login screen. It navigates or taps through screens, then awaits either a record on the
 * server or a navigation destination. Web page tests also reach into the WebView's shadow to read
 * the loaded URL and call the registered JavaScript bridge.
 */
package com.weltario.sxchatapp.ui.fragments

import android.Manifest
import android.webkit.WebView
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.weltario.sxchatapp.AppHost
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.ui.fragments.mine.ReportFragment
import com.weltario.sxchatapp.ui.fragments.web.AgentWebInteface
import com.weltario.sxchatapp.ui.await
import com.weltario.sxchatapp.ui.tap
import com.weltario.sxchatapp.ui.tapRow
import com.weltario.sxchatapp.ui.tapText
import com.weltario.sxchatapp.ui.view
import com.weltario.sxchatapp.ui.viewsOf
import com.weltario.sxchatapp.ui.windows
import java.io.File
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Feedback, reports, the in-app web pages and logging in on the web by a scanned code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class FeedbackReportWebTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own host and user, and tearDown
     * closes that host.
     */
    private val host = AppHost()
    private val me = host.newUser("13800000001", "Me")

    @After
    fun tearDown() = host.close()

    /**
     * The login is stored before launch so the app starts signed in. The agreement test skips this
     * to land on the login screen.
     */
    private fun start() {
        host.storeLogin(me)
        host.launch()
    }

    /**
     * Searches every window's view tree and returns the first WebView. firstNotNullOf throws if
     * none exists, failing the test.
     */
    private fun webView() = windows().firstNotNullOf { root -> root.viewsOf<WebView>().firstOrNull() }

    private fun at(destination: Int) = host.await("destination") { host.nav.currentDestination?.id == destination }

    @Test
    fun feedbackIsSentWithItsTypeAndContact() {
        start()
        host.navigate(R.id.action_to_feedback_fragment)
        // This first commit comes before a type is chosen and any text is entered. The single()
        // below shows it sends nothing.
        host.tap(R.id.stv_commit)
        host.tap(R.id.stv_propose)
        host.view<EditText>(R.id.et_content).setText("  more themes  ")
        host.view<EditText>(R.id.et_account).setText("me@example.org")
        host.tap(R.id.stv_commit)
        host.await("feedback on the server") { host.state.feedback.isNotEmpty() }
        val sent = host.state.feedback.single()
        // The surrounding spaces typed into et_content are gone on the server, "  more themes  "
        // arriving as "more themes". Each field is compared as its string form.
        assertEquals(listOf("1", "more themes", "me@example.org", me.userId), listOf("type", "content", "contact", "fromUserId").map { sent[it].toString() })
        host.tapText("关闭")
        at(R.id.msgFragment)
    }

    @Test
    fun aWebPageLoadsAndOnceReportedIsRefused() {
        start()
        val url = host.server.url + "/h5/user.html"
        host.navigate(R.id.action_web_page, bundleOf("url" to url, "title" to "Terms"))
        val web = webView()
        // The page counts as loaded once the WebView's last URL is the given one with a t query
        // appended.
        host.await("the page, once checked") { shadowOf(web).lastLoadedUrl.startsWith("$url?t=") }
        assertTrue(userInfoGivenTo(web).contains(me.userId))

        host.tap(R.id.iv_right)
        host.tapText("举报")
        at(R.id.reportFragment)
        host.view<EditText>(R.id.et_content).setText("phishing")
        // Picks row 1 of the reason list. The assertion below pins the reason value that choice
        // sends.
        host.tapRow(host.view<RecyclerView>(R.id.rc), 1)
        host.tap(R.id.btn_confirm)
        host.await("report on the server") { host.state.reports.isNotEmpty() }
        val report = host.state.reports.single()
        // webUrl is the URL as passed in, without the t query added at load time.
        assertEquals(listOf("3", "101", url, "phishing"), listOf("reportType", "reason", "webUrl", "content").map { report[it].toString() })
        // back on the page, its check now refuses it
        at(R.id.msgFragment)
        assertEquals("该网页已被举报，禁止访问", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPageOfAnotherSiteGetsNoLoginFromTheBridge() {
        start()
        host.navigate(R.id.action_web_page, bundleOf("url" to "http://elsewhere.example/page", "title" to "Other"))
        val web = webView()
        host.await("the page, once checked") { shadowOf(web).lastLoadedUrl.startsWith("http://elsewhere.example/page?t=") }
        // The same bridge gives an empty JSON object to a page on another host, while the app
        // server's page got the user's id.
        assertEquals("{}", userInfoGivenTo(web))
    }

    /** What the page's script gets from the bridge; scripts call it off the main thread. */
    private fun userInfoGivenTo(web: WebView): String {
        // The bridge is looked up under the name the fragment registers it with. The cast fails
        // the test if another type sits there.
        val bridge = shadowOf(web).getJavascriptInterface("AndroidWebView") as AgentWebInteface
        var info: String? = null
        // getUserInfo runs on a new thread, as a page script's call would. The await then polls
        // until the result is set.
        thread { info = bridge.getUserInfo() }
        host.await("the bridge's answer") { info != null }
        return info!!
    }

    @Test
    fun aReportWhoseImageFailsToUploadSaysSo() {
        start()
        // Opens the report page directly with type 1 and id "10000". The idle lets the fragment
        // finish appearing before the taps.
        ReportFragment.toReportPage(host.nav, 1, "10000")
        host.idle()
        // Storage permissions are granted before the tap on iv_add that opens the picker.
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        host.tap(R.id.iv_add)
        // The file holds 64 bytes, 0 through 63. Only the mime type below marks it as an image.
        val photo = File(host.app.filesDir, "proof.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // Calls the picker's result callback directly with the file, as if the user had chosen it.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply {
            path = photo.path; realPath = photo.path; mimeType = "image/jpeg"
        }))
        // the connection is lost before the image goes up
        host.server.stop()
        // Choosing row 1 is what starts the upload here; no confirm tap follows.
        host.tapRow(host.view<RecyclerView>(R.id.rc), 1)
        host.await("the user is told") { ShadowToast.getTextOfLatestToast() == "上传失败" }
        // The upload fails before any report is sent, so the server has recorded none.
        assertTrue(host.state.reports.isEmpty())
    }

    @Test
    fun theLoginScreensAgreementOpensWithoutALogin() {
        // No stored login, so launch shows the login screen that holds tv_user_notice.
        host.launch()
        host.tap(R.id.tv_user_notice)
        at(R.id.webFragment)
        host.await("the page, once checked") { shadowOf(webView()).lastLoadedUrl.startsWith(host.server.url + "/h5/user.html?t=") }
    }

    @Test
    fun aScannedWebLoginIsConfirmed() {
        start()
        // The scanned text is passed as a navigation argument. The server later records the key
        // k42 taken from it.
        host.navigate(R.id.action_to_web_login, bundleOf("qrCodeResult" to "login?action=pcLogin&qrCodeKey=k42"))
        host.tap(R.id.btn_login)
        // state.qrLogins maps each confirmed code key to the user id that confirmed it.
        host.await("login confirmed") { host.state.qrLogins["k42"] == me.userId }
        at(R.id.msgFragment)
    }
}
