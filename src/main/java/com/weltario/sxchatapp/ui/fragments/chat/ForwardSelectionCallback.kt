/*
 * Routes the chosen forward targets by mode: position 0 calls mergeForward, 1 calls
 * oneByOneForward, and any other value does nothing.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.weltario.sxchatapp.db.bean.Friend

class ForwardSelectionCallback(private val position:Int,private val fragment : JolnChatFragment) : (List<Friend>) -> Unit {
    override fun invoke(it: List<Friend>) {
        when (position) {
            0 -> fragment.mergeForward(it)
            1 -> fragment.oneByOneForward(it)
        }
    }
}
