/*
 * Covers the notes feed and publishing a note, with notes kept as plain maps in the fake server's
 * state. Publishing goes through the real screens, but the gallery picker is skipped by calling
 * the picker library's result listener with a LocalMedia for a small file written to app storage.
 * The feed test seeds notes through the note helper, then reads the shown feed lists through
 * shownFeeds to compare contents.
 */
package com.weltario.sxchatapp.ui.fragments.note

import android.Manifest
import android.widget.EditText
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.weltario.sxchatapp.AppHost
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.ui.await
import com.weltario.sxchatapp.ui.seeText
import com.weltario.sxchatapp.ui.tap
import com.weltario.sxchatapp.ui.tapText
import com.weltario.sxchatapp.ui.view
import com.weltario.sxchatapp.ui.viewsOf
import com.weltario.sxchatapp.ui.windows
import com.weltario.sxchatapp.adapter.VideoAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The notes feed, publishing a note and my notes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class NotesTest {
    private val host = AppHost()
    private val me = host.newUser("13800000001", "Me")

    @After
    fun tearDown() = host.close()

    /**
     * Builds a server note whose id, title and content are all the given text, with an empty url,
     * type 2, status 1 and no likes, added straight to host.state.notes.
     */
    private fun note(owner: String, content: String) = host.state.notes.add(mutableMapOf(
        "id" to content, "userId" to owner, "content" to content, "title" to content, "url" to "", "type" to 2, "status" to 1, "likeCount" to 0))

    @Test
    fun aPublishedNoteShowsInMyNotes() {
        host.storeLogin(me)
        host.launch()
        host.navigate(R.id.action_to_note_center)
        host.tap(R.id.tv_create_note)
        host.view<EditText>(R.id.et_content).setText("sunset")
        host.tap(R.id.stv_send)
        // Sending with text but no picked media is refused with this toast before any upload.
        assertEquals("请上传笔记照片或者视频", ShadowToast.getTextOfLatestToast())

        // Storage permissions are granted first so tapping iv_add gets through to the picker and
        // registers its result listener.
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        host.tap(R.id.iv_add)
        // 64 bytes, each the index as a byte, are enough for a file the app can upload.
        val photo = File(host.app.filesDir, "sunset.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // the gallery screen hands back what the user picked
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply {
            // path and realPath both point at the written file so whichever the app reads finds
            // it.
            path = photo.path; realPath = photo.path; mimeType = "image/jpeg"
        }))
        host.tap(R.id.stv_send)
        host.await("note on the server") { host.state.notes.isNotEmpty() }
        // single fails if more than one note was posted, so one tap must send exactly one note.
        val sent = host.state.notes.single()
        // The picked image makes the note type "2", and userId is the signed-in user.
        assertEquals(listOf("sunset", "2", me.userId), listOf("content", "type", "userId").map { sent[it].toString() })
        // The note's url starts with the fake server's url, so the photo was uploaded there before
        // the note was posted.
        assertTrue(sent["url"].toString().startsWith(host.server.url))

        // Going back shows the note centre again, where cl_note_info opens the user's own notes.
        host.nav.popBackStack()
        host.tap(R.id.cl_note_info)
        host.seeText("sunset")
    }

    @Test
    fun theFeedShowsEveryonesNotesAndTheFriendsTabOnlyFriends() {
        val friend = host.newUser("13800000002", "Friend")
        val stranger = host.newUser("13800000003", "Stranger")
        host.befriend(me, friend)
        note(friend.userId, "from a friend")
        note(stranger.userId, "from a stranger")
        host.storeLogin(me)
        host.launch()
        host.navigate(R.id.findFragment)
        // The order is exact: the stranger's note, added second, is listed before the friend's.
        host.await("everyone's notes") { shownFeeds().contains(listOf("from a stranger", "from a friend")) }
        host.tapText(host.app.getString(R.string.friend))
        // On the friends tab only the befriended user's note is left.
        host.await("the friend's note") { shownFeeds().contains(listOf("from a friend")) }
    }

    /** The notes each shown feed page lists. */
    private fun shownFeeds() = windows().flatMap { it.viewsOf<RecyclerView>() }.filter { it.id == R.id.recycler_view && it.isShown }
        .map { list -> (list.adapter as ConcatAdapter).adapters.filterIsInstance<VideoAdapter>().single().items.map { it.content } }
}
