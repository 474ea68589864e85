/*
 * Helpers that drive the app's screens under Robolectric as a user would: find views across every
 * window, wait for them while the main looper's clock runs, and tap them. windows() reads the
 * window manager's root views, walk() flattens each tree, and shown() joins the two and keeps only
 * views whose isShown holds, newest window first. Every tap helper waits for its target, pauses a
 * simulated second so the app's tap throttle accepts it, clicks, and idles. Each lookup runs
 * twice, once inside the wait and once to fetch, so the view is read after the clock has run.
 */
package com.weltario.sxchatapp.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weltario.sxchatapp.AppHost
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Every window on screen (activity, dialogs, popups), the newest first. */
@Suppress("UNCHECKED_CAST")
fun windows(): List<View> {
    // WindowManagerGlobal is a hidden platform class read by reflection; its singleton's mViews
    // field lists each window's root view, appended as windows are added.
    val global = Class.forName("android.view.WindowManagerGlobal")
    val views = global.getDeclaredField("mViews").apply { isAccessible = true }
        .get(global.getMethod("getInstance").invoke(null)) as List<View>
    // Reversing puts the newest window at index 0, so windows().first() is the topmost dialog or
    // popup.
    return views.toList().reversed()
}

/** The views of type [T] in this tree. */
inline fun <reified T> View.viewsOf(): List<T> = walk().filterIsInstance<T>().toList()

/**
 * Pre-order and depth-first: a parent comes before its children, and children in index order. The
 * sequence is lazy, so children are read only as it is consumed.
 */
fun View.walk(): Sequence<View> = sequence {
    yield(this@walk)
    if (this@walk is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).walk())
}

/**
 * isShown requires the view and every ancestor to be visible and attached, so views in a hidden
 * tab or a GONE container are skipped.
 */
private fun shown(): Sequence<View> = windows().asSequence().flatMap { it.walk() }.filter { it.isShown }

/** The shown view with this id, in the newest window that has one. */
fun <T : View> AppHost.view(id: Int): T {
    // The id's resource entry name labels the wait for failure messages; main!! throws if the host
    // has no main activity set.
    await("view ${main!!.get().resources.getResourceEntryName(id)}") { shown().any { it.id == id } }
    // The cast to T is unchecked: a wrong T fails only where the caller uses the result, with a
    // ClassCastException.
    @Suppress("UNCHECKED_CAST")
    return shown().first { it.id == id } as T
}

/** Waits while the app's clock runs on, so delayed work (debounce, loading delays) happens too. */
fun AppHost.await(what: String, condition: () -> Boolean) =
    waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }

/** A user's pause before the next tap: the app drops taps that follow each other too fast. */
private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

/** Waits until a shown text view reads [text]. */
fun AppHost.seeText(text: String) = await("text $text") { shown().any { it is TextView && it.text.toString() == text } }

/** Taps the shown text view that reads [text]. */
fun AppHost.tapText(text: String) {
    // Waiting first keeps the first{} below from throwing NoSuchElementException for a text not
    // drawn yet.
    seeText(text)
    // The pause comes after the wait, so a full second has always passed since the previous tap,
    // however long the wait took.
    pause()
    shown().first { it is TextView && it.text.toString() == text }.performClick()
    idle()
}

/** Types into the input of the newest popup that has one and confirms it. */
fun AppHost.answerInput(value: String, confirm: String = "确定") {
    // Windows are searched newest first, so the popup's EditText is found before any field on the
    // page beneath it.
    await("an input popup") { shown().any { it is EditText } }
    (shown().first { it is EditText } as EditText).setText(value)
    // The button is found by its text, "确定" by default; tapText adds the wait and the pause.
    tapText(confirm)
}

/**
 * The pause runs before view(), whose own wait may take longer still.
 */
fun AppHost.tap(id: Int) {
    pause()
    view<View>(id).performClick()
    idle()
}

/** Taps row [position] of a list once it is laid out. */
fun AppHost.tapRow(list: RecyclerView, position: Int) {
    // findViewHolderForAdapterPosition returns null until the row is bound and laid out, which
    // also makes the !! below hold.
    await("row $position") { list.findViewHolderForAdapterPosition(position) != null }
    pause()
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    idle()
}
