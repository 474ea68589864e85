/*
 * Takes a target id and a message but uses neither, and only writes a fixed debug log line.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import com.blankj.utilcode.util.LogUtils
import com.weltario.sxchatapp.im.entity.ChatMessage

internal object ChatFragmentNotifyToSendMsg
    : (
  @kotlin.ParameterName(
    name = "toId")
  String, @kotlin
  .ParameterName(name = "msg") ChatMessage) -> Unit {
  override fun invoke(toId : String, msg : ChatMessage) {
    // Neither toId nor msg is read, so calling this changes nothing about the message.
    LogUtils.d("上传失败")
  }
}
