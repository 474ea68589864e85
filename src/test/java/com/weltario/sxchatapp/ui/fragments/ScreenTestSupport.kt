/*
 * Helpers for the fragment tests. They build a room directly in the server state, find views on
 * the current navigation page, read shown texts and answer dialogs. page is the view of the last
 * fragment in the NavHost's child fragment manager, so view(id) searches only that screen, while
 * windowView and topWindow look across every window to reach dialogs and popups. Unlike the
 * Screens.kt taps, tapRow and answerDialog click without the one-second pause.
 */
package com.weltario.sxchatapp.ui.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.weltario.sxchatapp.AppHost
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.allViews
import com.weltario.sxchatapp.server.ServerState
import com.weltario.sxchatapp.ui.await
import com.weltario.sxchatapp.ui.windows

/** A room on the stand-in server: [owner] owns it (role 1), [members] are plain members (role 3). */
fun AppHost.newRoom(owner: ServerState.User, name: String, vararg members: ServerState.User): ServerState.Room =
    synchronized(state) {
        // The room is built while holding state's monitor, so other code that locks state never
        // sees it half filled.
        ServerState.Room().also { room ->
            room.id = state.newRoomId()
            room.jid = ServerState.uuidHex()
            room.name = name
            room.userId = owner.userId
            room.nickname = owner.nickName
            (listOf(owner) + members).forEachIndexed { i, u ->
                room.members[u.userId] = ServerState.Member().apply {
                    userId = u.userId
                    nickname = u.nickName
                    // The owner is at index 0 and gets role 1; every member gets role 3.
                    role = if (i == 0) 1 else 3
                    // Follows the list order: the owner has 1, the first member 2, and so on.
                    joinSeqNo = i + 1L
                }
            }
            // Stored last, once fully filled, under its new id. The returned object is the same
            // one the state holds.
            state.rooms[room.id] = room
        }
    }

/** The view of the screen the app shows now. */
val AppHost.page: View
    get() = main!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.fragments.last().requireView()

/**
 * Searches only the current page's view and neither waits nor checks isShown, unlike view in
 * Screens.kt.
 */
fun AppHost.view(id: Int): View = page.findViewById(id)

/** The texts of the text views shown under [root]. */
fun texts(root: View): List<String> = allViews(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

/**
 * The texts are those of shown TextViews under the view with this id on the current page.
 */
fun AppHost.texts(id: Int): List<String> = texts(view(id))

/** The shown view with this id in the newest window (dialog, popup or the activity) that has one. */
fun AppHost.windowView(id: Int): View {
    // Re-run on each check: the first shown match, taken from the newest window, wins.
    val shown = { windows().flatMap { allViews(it) }.firstOrNull { it.id == id && it.isShown } }
    // The wait is labelled with the id's resource entry name.
    await("view ${app.resources.getResourceEntryName(id)}") { shown() != null }
    return shown()!!
}

/** Taps the row of the list [list] that shows [text]. */
fun AppHost.tapRow(list: View, text: String) {
    // Only rows laid out as children of the list are searched; a row scrolled out of view is never
    // found.
    val rows = list as ViewGroup
    // A row matches when any shown text under it equals text exactly.
    await("row $text") { (0 until rows.childCount).any { text in texts(rows.getChildAt(it)) } }
    (0 until rows.childCount).map(rows::getChildAt).first { text in texts(it) }.performClick()
}

/**
 * windows() is reversed, so its first entry is the newest window.
 */
fun topWindow(): View = windows().first()

/** In the dialog shown last: types [input] into its field (when given), then taps the button reading [button]. */
fun AppHost.answerDialog(input: String?, button: String = "确定") {
    val root = topWindow()
    // With null input no field is touched; otherwise the text goes into the first EditText of the
    // top window.
    input?.let { text -> allViews(root).filterIsInstance<EditText>().first().setText(text) }
    allViews(root).filterIsInstance<TextView>().first { it.text.toString() == button }.performClick()
    idle()
}
