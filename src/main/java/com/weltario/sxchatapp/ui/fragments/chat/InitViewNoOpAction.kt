/*
 * Function object with an empty invoke; calling it has no effect.
 */
package com.weltario.sxchatapp.ui.fragments.chat

private object InitViewNoOpAction : () -> Unit {
    override fun invoke() {

    }
}
