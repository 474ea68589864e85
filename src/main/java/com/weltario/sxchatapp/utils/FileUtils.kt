package com.weltario.sxchatapp.utils

import android.content.Context
import com.luck.picture.lib.interfaces.OnCallbackListener
import com.luck.picture.lib.utils.DownloadFileUtils

/**
 * The app's own file helpers (PictureSelectorUtil uses blankj's FileUtils under the same name).
 */
object FileUtils {
    /**
     * Copies a local image or video (mimeType "video…" or an image type) into the public gallery and
     * calls back with the saved path, or null when it failed; with showTip a toast tells the result.
     */
    @JvmStatic
    fun saveLocalFile(
        context: Context?,
        path: String,
        mimeType: String,
        listener: OnCallbackListener<String?>,
        showTip: Boolean
    ) {
        context ?: return
        DownloadFileUtils.saveLocalFile(context, path, mimeType) { savedPath ->
            if (showTip) showToast(if (savedPath.isNullOrEmpty()) "保存失败" else "保存成功")
            listener.onCall(savedPath)
        }
    }
}
