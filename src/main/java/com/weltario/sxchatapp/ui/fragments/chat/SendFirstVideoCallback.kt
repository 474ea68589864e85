/*
 * Sends the first picked item's real path as a video; later items are ignored, and an empty list
 * throws.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.luck.picture.lib.entity.LocalMedia

class SendFirstVideoCallback(
    private val fragment: JolnChatFragment
) : (List<LocalMedia>) -> Unit {

    override fun invoke(it: List<LocalMedia>) {
        fragment.sendVideo(it[0].realPath)
    }

}
