/*
 * Sends each picked item through the fragment according to its MIME type: types containing "video"
 * go to sendVideo, types containing "image" go to sendImage, and all others are skipped.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.blankj.utilcode.util.LogUtils
import com.luck.picture.lib.entity.LocalMedia

class SendMediaCallback(
    private val fragment: JolnChatFragment
) : (List<LocalMedia>) -> Unit {

    override fun invoke(it: List<LocalMedia>) {
        if (it.isEmpty()) return
        it.forEach {
            LogUtils.d("mimeType===>${it.mimeType}")
            // Video is tested first, so a type containing both words is sent as a video.
            if (it.mimeType.contains("video")) {
                fragment.sendVideo(it.realPath)
            } else if (it.mimeType.contains("image")) {
                fragment.sendImage(it.realPath)
            }
        }
    }
}
