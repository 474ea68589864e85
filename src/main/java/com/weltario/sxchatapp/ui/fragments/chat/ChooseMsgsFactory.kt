/*
 * Each call returns a new, empty ArrayList, exposed to callers only as a read-only List.
 */
package com.weltario.sxchatapp.ui.fragments.chat

object ChooseMsgsFactory : () -> List<String> {
    override fun invoke(): List<String> {
        return arrayListOf()
    }
}
