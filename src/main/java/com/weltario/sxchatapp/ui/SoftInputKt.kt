/*
 * Soft-keyboard helpers built on window insets. A listener on the fragment's root view moves or
 * pads a view by how far the keyboard overlaps it; other helpers read the IME state and height or
 * focus an input and show the keyboard.
 */
package com.weltario.sxchatapp.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

/**
 * Keeps float (a button or input, by default when editText has focus) above the soft keyboard by
 * moving transition up, or by padding its bottom with setPadding; onChanged runs on each change of
 * the keyboard. Call it once the fragment has its view.
 */
fun Fragment.setWindowSoftInput(
    float: View? = null,
    transition: View? = float,
    editText: View? = null,
    setPadding: Boolean = false,
    onChanged: (() -> Unit)? = null
) {
    // Without a view no listener is installed, so calling this before the view exists does
    // nothing.
    val root = view ?: return
    // -1 makes the first inset pass run even while the keyboard is hidden, when the inset is 0.
    var lastIme = -1
    var lastPadding = 0
    ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
        val ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        if (ime != lastIme) {
            lastIme = ime
            var shift = 0
            // With no keyboard, or when editText is given but lacks focus, shift stays 0, which
            // moves or unpads transition back to rest.
            if (float != null && transition != null && ime > 0 && (editText == null || editText.hasFocus())) {
                val location = IntArray(2)
                float.getLocationInWindow(location)
                // Adds back the offset already applied so the overlap is measured from the resting
                // spot; e.g. a bottom of 1800 in a 2000 px root with a 600 px keyboard gives shift
                // 1800 - 1400 = 400.
                val floatBottom = location[1] + float.height - transition.translationY.toInt() + lastPadding
                shift = maxOf(0, floatBottom - (v.rootView.height - ime))
            }
            if (setPadding) {
                transition?.apply { setPadding(paddingLeft, paddingTop, paddingRight, shift) }
                lastPadding = shift
            } else {
                transition?.translationY = -shift.toFloat()
            }
            onChanged?.invoke()
        }
        insets
    }
}

/** Whether the soft keyboard is showing in this activity's window. */
fun hasSoftInput(activity: Activity): Boolean =
    ViewCompat.getRootWindowInsets(activity.window.decorView)?.isVisible(WindowInsetsCompat.Type.ime()) == true

/** Height of the soft keyboard in px, 0 when it is hidden. */
fun Fragment.getSoftInputHeight(): Int =
    activity?.window?.decorView?.let { ViewCompat.getRootWindowInsets(it) }
        ?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0

fun EditText.showSoftInput() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
