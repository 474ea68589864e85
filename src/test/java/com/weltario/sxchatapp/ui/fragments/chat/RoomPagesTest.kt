/*
 * Signs in as a member of a three-person room and opens the room's notice, file and member pages
 * through their navigation actions, passing roomId as the argument. Each test checks what the page
 * lists and, where the page writes, the room record held in host.state.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import android.os.Environment
import android.widget.EditText
import androidx.core.os.bundleOf
import com.weltario.sxchatapp.AppHost
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.allViews
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.ui.fragments.answerDialog
import com.weltario.sxchatapp.ui.fragments.newRoom
import com.weltario.sxchatapp.ui.fragments.texts
import com.weltario.sxchatapp.ui.fragments.topWindow
import com.weltario.sxchatapp.ui.await
import com.weltario.sxchatapp.ui.fragments.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** The room's own pages opened from its settings: notices, shared files, the member list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class RoomPagesTest {
    /**
     * Each test gets its own host, and tearDown closes it after every test.
     */
    private val host = AppHost()
    private val owner = host.newUser("13800000001", "Owner")
    private val bob = host.newUser("13800000002", "Bob")
    private val ann = host.newUser("13800000003", "Ann")
    /**
     * The room has the owner plus Bob and Ann, which gives the member list three names to sort.
     */
    private val room = host.newRoom(owner, "Team", bob, ann)

    @After
    fun tearDown() = host.close()

    @Test
    fun theOwnerPostsANoticeAndTheListShowsIt() {
        host.storeLogin(owner)
        host.launch()
        host.navigate(R.id.action_to_notice, bundleOf("roomId" to room.id))
        // The click is made only once tv_right is shown, since the test expects that button to
        // appear for the room's owner.
        host.await("the send button for the owner") { host.view(R.id.tv_right).isShown }
        host.view(R.id.tv_right).performClick()
        // answerDialog types the notice into the dialog that the click opened and confirms it.
        host.answerDialog("Meeting at nine")
        host.await("the notice in the list") { "Meeting at nine" in host.texts(R.id.rc) }
        // single() fails if the server holds no notice or more than one, so exactly one must have
        // been posted.
        assertEquals("Meeting at nine", room.notices.single()["text"])
    }

    @Test
    fun aMemberUploadsAPickedFileAndTheListShowsIt() {
        // The file goes in the public Documents directory so the picker can find it. mkdirs is
        // needed because that directory may not exist yet.
        val doc = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "plan.txt")
        doc.parentFile!!.mkdirs()
        doc.writeText("the plan")
        host.storeLogin(bob)
        host.launch()
        // allowUpload true is passed so that tv_right opens the file picker.
        host.navigate(R.id.action_to_room_file, bundleOf("roomId" to room.id, "allowUpload" to true))
        host.view(R.id.tv_right).performClick()
        // The picker opens in its own window, so its views are searched through topWindow rather
        // than the page.
        val picker = topWindow()
        host.await("the file in the picker") { allViews(picker).any { it is android.widget.TextView && it.text.toString() == "plan.txt" } }
        // A row is selected by its select_ll whose parent also shows "plan.txt", which avoids
        // picking another file's checkbox.
        allViews(picker).first { it.id == R.id.select_ll && "plan.txt" in texts(it.parent as android.view.View) }.performClick()
        picker.findViewById<android.view.View>(R.id.muc_file_select_btn).performClick()
        // The upload counts as done when the server room holds one file, and that file's name is
        // then checked.
        host.await("the file shared in the room") { room.files.size == 1 }
        assertEquals("plan.txt", room.files.single()["name"])
        // The list row shows the uploader's name, so "Bob" appearing in rc means the page
        // refreshed after the upload.
        host.await("the file in the list") { "Bob" in host.texts(R.id.rc) }
    }

    @Test
    fun theMemberListIsSortedAndTheSearchNarrowsIt() {
        host.storeLogin(owner)
        host.launch()
        host.navigate(R.id.action_to_room_member, bundleOf("roomId" to room.id))
        // The list is first waited on until all three names are present, since it may fill in
        // steps.
        host.await("the members listed") { host.texts(R.id.ry_contact).containsAll(listOf("Ann", "Bob", "Owner")) }
        // Other texts in the list, such as headers, are dropped so only the order of the three
        // names is compared: Ann, Bob, Owner.
        val names = host.texts(R.id.ry_contact).filter { it in listOf("Ann", "Bob", "Owner") }
        assertEquals(listOf("Ann", "Bob", "Owner"), names)
        // Typing "Bo" must leave Bob and drop Ann.
        host.view(R.id.shSearch).let { it as EditText }.setText("Bo")
        host.await("only Bob left") { "Bob" in host.texts(R.id.ry_contact) && "Ann" !in host.texts(R.id.ry_contact) }
    }
}
