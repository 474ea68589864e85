/*
 * A shared no-argument callback whose invocation does nothing at all.
 */
package com.weltario.sxchatapp.ui.fragments.chat

object ItemClickEmptyAction : () -> Unit {
    override fun invoke() {

    }
}
