/*
 * Implements the picture selector's Uri-to-file engine. It copies the selected source into the app
 * sandbox through SandboxTransformUtils and returns the new path, keyed by the original one.
 */
package com.weltario.sxchatapp.helper

import android.content.Context
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils

/**
 * Uri转真实文件路径转换引擎
 */
internal class PicUriToFileTransformEngine : UriToFileTransformEngine {
    /**
     * 开始进行转换 Uri -> File，将文件拷贝到沙盒目录
     *
     * @param context
     * @param srcPath 真实的文件路径  url
     * @param mineType mineType
     * @param call   转换结果回调
     */
    override fun onUriToFileAsyncTransform(
        context: Context?,
        srcPath: String?,
        mineType: String?,
        call: OnKeyValueResultCallbackListener?
    ) {
        // The copy runs on whatever thread the selector library calls this on. dataSource is the
        // sandbox path that the utility returns.
        val dataSource = SandboxTransformUtils.copyPathToSandbox(
            context,
            srcPath,
            mineType
        )
        // The original srcPath is the key, so the listener can match each result to its source. A
        // null listener skips the callback.
        call?.onCallback(srcPath, dataSource)
    }
}
