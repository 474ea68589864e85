/*
 * A callback taking a recipient id and a ChatMessage that ignores both and only writes one fixed
 * debug log line.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.blankj.utilcode.util.LogUtils
import com.weltario.sxchatapp.im.entity.ChatMessage

object NotifyToSendMsgCallback : (String, ChatMessage) -> Unit {
    override fun invoke(toId: String, msg: ChatMessage) {
        LogUtils.d("上传失败")
    }
}
