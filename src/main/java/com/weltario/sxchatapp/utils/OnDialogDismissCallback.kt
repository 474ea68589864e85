/*
 * Declares a single no-argument callback, onDismiss, for implementers to supply.
 */
package com.weltario.sxchatapp.utils

interface OnDialogDismissCallback {

    fun onDismiss()
}
