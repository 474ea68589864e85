/*
 * Zero-argument callback that forwards to the fragment's quit method.
 */
package com.weltario.sxchatapp.ui.fragments.chat

internal class QuitGroupAction(private val fragment: GroupSettingFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.quit()
    }
}
