/*
 * A Robolectric test that opens an image and a video from a chat and saves the video to the
 * gallery. The server holds the video's bytes under chat/v.mp4, and the messages link to
 * host.server's /file/ path, so both the preview and the save fetch from there. The order matters:
 * Bob's Friend row must be stored before his messages are saved, the broadcast then refreshes the
 * conversation list, and the gallery stream must be registered before the save is tapped. The test
 * ends by comparing the bytes written to the gallery with the server's file.
 */
package com.weltario.sxchatapp.ui.fragments

import android.Manifest
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weltario.sxchatapp.AppHost
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.broadcast.MsgBroadcast
import com.weltario.sxchatapp.db.dao.ChatMessageDao
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.db.message
import com.weltario.sxchatapp.server.ServerState
import com.weltario.sxchatapp.ui.await
import com.weltario.sxchatapp.ui.seeText
import com.weltario.sxchatapp.ui.tap
import com.weltario.sxchatapp.ui.tapRow
import com.weltario.sxchatapp.ui.view
import com.weltario.sxchatapp.ui.viewsOf
import org.junit.After
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Previewing a chat's image and playing its video, then saving the video to the gallery. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PreviewFragmentTest {
    private val host = AppHost()

    @After
    fun tearDown() = host.close()

    @Test
    fun anImageOpensInThePagerAndAVideoPlaysAndIsSaved() {
        val me = host.newUser("13800000001", "Me")
        val bob = host.newUser("13800000002", "Bob")
        host.befriend(me, bob)
        // 64 bytes valued 0 to 63, so the saved copy can be compared byte for byte.
        host.state.files["chat/v.mp4"] = ServerState.StoredFile().apply { data = ByteArray(64) { it.toByte() }; contentType = "video/mp4" }
        host.storeLogin(me)
        host.launch()
        // Bob's Friend row is filled by the app after launch; the messages are saved only once it
        // is present.
        host.await("contacts loaded") { FriendDao.getInstance().getFriend(me.userId, bob.userId) != null }
        // an image and a video received while online: stored, then the conversation list is told
        for ((time, type, file) in listOf(Triple(1L, 2, "a.jpg"), Triple(2L, 6, "v.mp4")))
            // Time 1 for the image and 2 for the video puts the image at row 0 and the video at
            // row 1 of the chat, as the taps below rely on.
            ChatMessageDao.getInstance().saveNewSingleChatMessage(me.userId, bob.userId,
                message(bob.userId, me.userId, time, "${host.server.url}/file/chat/$file", type))
        MsgBroadcast.broadcastMsgUiUpdate(host.app)
        // Row 0 is the only conversation, Bob's.
        host.tapRow(host.view<RecyclerView>(R.id.ry_msg), 0)
        host.tapRow(host.view<RecyclerView>(R.id.ry_chat), 0)
        // "1/1": the image is the only one in the pager.
        host.seeText("1/1")
        assertEquals(R.id.previewFragment, host.nav.currentDestination?.id)
        host.tap(R.id.topicBackFl)

        host.tapRow(host.view<RecyclerView>(R.id.ry_chat), 1)
        // The video row opens the player, not the image pager: both the play view and the video
        // frame must be shown.
        assertTrue(host.view<View>(R.id.topicPlayVw).isShown && host.view<View>(R.id.topicVideoFl).isShown)
        // The write permission is granted before the long press, so no permission request stops
        // the save.
        shadowOf(host.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // the gallery: the first entry added to the video collection (number 1) is written here
        val gallery = ByteArrayOutputStream()
        val resolver = shadowOf(host.app.contentResolver)
        resolver.registerOutputStream(Uri.parse("${MediaStore.Video.Media.EXTERNAL_CONTENT_URI}/1"), gallery)
        host.view<View>(R.id.topicPlayVw).performLongClick()
        host.idle()
        // The "保存" item is in the long-press menu in the top window; last() takes the deepest
        // match if the text appears more than once.
        topWindow().viewsOf<TextView>().last { it.text.toString() == "保存" }.performClick()
        host.await("saved") { ShadowToast.getTextOfLatestToast() == "保存成功" }
        // single() requires exactly one insert into the resolver during the save.
        val saved = resolver.insertStatements.single().contentValues
        // Only the prefix of the display name is checked.
        assertTrue(saved.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).startsWith("joln_"))
        assertArrayEquals(host.state.files["chat/v.mp4"]!!.data, gallery.toByteArray())
    }
}
