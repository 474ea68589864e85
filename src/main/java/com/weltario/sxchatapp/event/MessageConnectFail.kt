package com.weltario.sxchatapp.event

/**
 * 描述：设备连接失败，通知提示用户
 *
 */
class MessageConnectFail {
}
