/*
 * Shows a string as a toast through Toaster, skipping empty strings.
 */
package com.weltario.sxchatapp.utils

import com.hjq.toast.Toaster

fun String.showToast() {
    if (length > 0) Toaster.show(this)
}

/**
 * Gives Java callers a separate name for this wrapper.
 */
@JvmName("showToastOf")
fun showToast(msg: String) = msg.showToast()
