/*
 * Robolectric tests, signed in as the room owner, of chat settings, group settings and management,
 * member removal, the QR code pages and the scanner. Rooms are written into host.state with
 * newRoom before launch. openGroupSettings waits until the app has stored the room as a Friend
 * keyed by its jid, navigates, then waits until Bob appears in the member grid. Each test acts on
 * views of the current page and then polls host.state or FriendDao for the outcome, because
 * requests finish after the click. shownQrCode decodes the drawn bitmap with ZXing, so tests check
 * the code's text rather than its pixels.
 */
package com.weltario.sxchatapp.ui.fragments

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.shouzhong.scanner.ScannerView
import com.weltario.sxchatapp.AppHost
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.ui.await
import com.weltario.sxchatapp.server.ServerState
import com.weltario.sxchatapp.ui.fragments.chat.ChatSettingFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The chat and group settings, group management, member removal, QR codes and the scanner. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SettingsQrScanTest {
    private val host = AppHost()
    private val owner = host.newUser("13800000001", "Owner")
    private val bob = host.newUser("13800000002", "Bob")

    @After
    fun tearDown() = host.close()

    private fun start() {
        host.storeLogin(owner)
        host.launch()
    }

    private fun openGroupSettings(room: ServerState.Room) {
        start()
        host.await("the room stored") { FriendDao.getInstance().getFriend(owner.userId, room.jid) != null }
        host.navigate(R.id.action_to_group_setting, bundleOf("userId" to owner.userId, "toUserId" to room.jid))
        host.await("the member grid") { "Bob" in host.texts(R.id.ry_members) }
    }

    /**
     * The click goes to the sb_check view inside the switch item, not to the item itself.
     */
    private fun toggle(switchItem: Int) = host.view(switchItem).findViewById<View>(R.id.sb_check).performClick()

    /** The text of the QR code the page shows. */
    private fun shownQrCode(): String {
        // The code is drawn after the page opens; without the wait the drawable could still be
        // null.
        host.await("the code drawn") { (host.view(R.id.iv_qr_code) as ImageView).drawable != null }
        val bitmap = ((host.view(R.id.iv_qr_code) as ImageView).drawable as BitmapDrawable).bitmap
        // getPixels fills a row-major ARGB array with a stride of one row width, which is the
        // layout RGBLuminanceSource reads.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // HybridBinarizer turns luminance into black and white for QRCodeReader; decode throws if
        // it finds no code.
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    @Test
    fun chatSettingsMuteAndPinTheFriend() {
        host.befriend(owner, bob)
        start()
        host.await("Bob stored") { FriendDao.getInstance().getFriend(owner.userId, bob.userId) != null }
        ChatSettingFragment.toChatPage(host.nav, bob.userId, owner.userId)
        host.idle()
        assertEquals("Bob", (host.view(R.id.tv_user_name) as TextView).text.toString())
        host.view(R.id.ll_notification).performClick()
        // offlineNoPushMsg 1 on the owner-to-Bob relation records the mute on the server.
        host.await("muted on the server") { host.state.relation(owner.userId, bob.userId).offlineNoPushMsg == 1 }
        // Once muted, the button reads "开启通知".
        host.await("the button offers to unmute") { (host.view(R.id.tv_notification) as TextView).text.toString() == "开启通知" }
        toggle(R.id.siv_add_to_top)
        // Pinned means openTopChatTime above 0 on the server and a non-zero topTime on the local
        // Friend.
        host.await("pinned on the server") { host.state.relation(owner.userId, bob.userId).openTopChatTime > 0 }
        host.await("pinned here") { FriendDao.getInstance().getFriend(owner.userId, bob.userId).topTime != 0L }
    }

    @Test
    fun theOwnerRemovesAMember() {
        val room = host.newRoom(owner, "Team", bob)
        openGroupSettings(room)
        // the "remove" cell is the last one
        (host.view(R.id.ry_members) as ViewGroup).let { it.getChildAt(it.childCount - 1).performClick() }
        host.await("the members to pick") { "Bob" in host.texts(R.id.ry_contact) }
        // Bob is picked by the row that shows his name, and tv_confirm then sends the removal.
        host.tapRow(host.view(R.id.ry_contact), "Bob")
        host.view(R.id.tv_confirm).performClick()
        // room is the same object held in state.rooms, so its member map shows the server's change
        // directly.
        host.await("Bob out of the room") { !room.members.containsKey(bob.userId) }
    }

    @Test
    fun theOwnerMutesEveryoneAndDisbandsTheRoom() {
        val room = host.newRoom(owner, "Team", bob)
        openGroupSettings(room)
        // tv_right opens the manager page, which holds the switches and the btn_quite button.
        host.view(R.id.tv_right).performClick()
        host.await("the manager page") { host.view(R.id.btn_quite).isShown }
        toggle(R.id.siv_all_baned)
        // A talkTime above 0 on the room records the mute for everyone.
        host.await("muted on the server") { room.talkTime > 0 }
        host.view(R.id.btn_quite).performClick()
        // null input: the confirm dialog has no field, only the default "确定" button.
        host.answerDialog(null)
        // The room leaves state.rooms first; the app's Friend row for the jid goes afterwards.
        host.await("the room gone") { room.id !in host.state.rooms }
        host.await("and dropped here") { FriendDao.getInstance().getFriend(owner.userId, room.jid) == null }
    }

    @Test
    fun theGroupsQrCodeHoldsTheRoom() {
        val room = host.newRoom(owner, "Team", bob)
        openGroupSettings(room)
        host.view(R.id.ll_qr_code).performClick()
        host.await("the room's name") { (host.view(R.id.tv_user_name) as TextView).text.toString() == "Team" }
        // Only the suffix is compared, so the text before "?action=group" is not pinned down.
        assertTrue(shownQrCode().endsWith("?action=group&roomJid=${room.jid}"))
    }

    @Test
    fun myQrCodeHoldsMeAndIsShared() {
        start()
        // as the profile page opens it
        host.navigate(R.id.action_to_user_code, bundleOf("userId" to owner.userId, "invite_id" to "", "isGroup" to false, "user_name" to "Owner"))
        assertEquals("Owner", (host.view(R.id.tv_user_name) as TextView).text.toString())
        // For a user the whole text is checked: the server url, then action=user and the userId.
        assertEquals("${host.server.url}/?action=user&userId=${owner.userId}", shownQrCode())
        host.view(R.id.ll_share).performClick()
        // Sharing starts a chooser from the activity; its EXTRA_INTENT wraps the send intent,
        // whose EXTRA_STREAM is the image's URI.
        val chooser = shadowOf(host.main!!.get()).nextStartedActivity
        @Suppress("DEPRECATION")
        val image = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // the card as a PNG in the cache, handed over through the app's FileProvider
        assertEquals("${host.app.packageName}.fileprovider", image.authority)
        // The file name is the URI's last path segment, directly under cacheDir. A width above 0
        // shows that the file decodes as an image.
        assertTrue(BitmapFactory.decodeFile(File(host.app.cacheDir, image.lastPathSegment!!).path).width > 0)
    }

    @Test
    fun aScannedWebLoginCodeOpensTheLoginConfirmation() {
        start()
        host.navigate(R.id.mineWebFragment)
        host.view(R.id.btn_scan).performClick()
        host.idle()
        val scanner = host.view(R.id.scan_view) as ScannerView
        // the camera stand-in reads nothing itself: hand its callback what a camera would read
        val callback = ScannerView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(scanner) as ScannerView.Callback
        // A full URL on the server's host is handed in, but the next destination receives only the
        // part from "?" on, as the assertion below shows.
        callback.result("${host.server.url}/?action=pcLogin&qrCodeKey=k7&salt=")
        host.idle()
        assertEquals(R.id.webLoginFragment, host.nav.currentDestination?.id)
        // The empty salt parameter is passed on unchanged.
        assertEquals("?action=pcLogin&qrCodeKey=k7&salt=", host.nav.currentBackStackEntry?.arguments?.getString("qrCodeResult"))
    }
}
