/*
 * Callback for a target id and a message that ignores both and only writes a debug log line.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.blankj.utilcode.util.LogUtils
import com.weltario.sxchatapp.im.entity.ChatMessage

private object NotifySendFailedHandler : (String, ChatMessage) -> Unit {
    override fun invoke(toId: String, msg: ChatMessage) {
        LogUtils.d("上传失败")
    }
}
