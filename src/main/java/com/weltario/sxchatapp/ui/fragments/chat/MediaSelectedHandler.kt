/*
 * Sends the first picked media item through the owner fragment as a video or an image, chosen by
 * its MIME type.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.blankj.utilcode.util.LogUtils
import com.luck.picture.lib.entity.LocalMedia

private class MediaSelectedHandler(
    private val owner: JolnGroupSendFragment
) : Function1<MutableList<LocalMedia>, Unit> {
    override fun invoke(it: MutableList<LocalMedia>) {
        if (it.isNotEmpty()) {
            LogUtils.d("mimeType===>${it[0].mimeType}")
            // Video is checked first, so "video/mp4" goes to sendVideo; a type containing neither
            // "video" nor "image" sends nothing.
            if (it[0].mimeType.contains("video")) {
                owner.sendVideo(it[0].realPath)
            } else if (it[0].mimeType.contains("image")) {
                owner.sendImage(it[0].realPath)
            }
        }
    }
}
