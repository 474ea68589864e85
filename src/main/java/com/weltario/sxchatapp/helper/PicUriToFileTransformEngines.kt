/*
 * Second Uri-to-file engine with the same behaviour: copies the source into the sandbox and calls
 * back with the original path paired with the sandbox path.
 */
package com.weltario.sxchatapp.helper

import android.content.Context
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils

internal class PicUriToFileTransformEngines : UriToFileTransformEngine {
    override fun onUriToFileAsyncTransform(
        context: Context?,
        srcPath: String?,
        mineType: String?,
        call: OnKeyValueResultCallbackListener?
    ) {
        val dataSource = SandboxTransformUtils.copyPathToSandbox(
            context,
            srcPath,
            mineType
        )
        // The result is reported only if a listener was given, keyed by srcPath.
        call?.onCallback(srcPath, dataSource)
    }
}
