package com.weltario.sxchatapp.event

/**
 * 关闭页面，取消或是挂机： callTimeLen为挂机时的通话时长
 */
data class MessageEventeCancelOrHangUp(var type: Int, var serviceId: String? = "", var realToId: String? = "", var toUserId: String? = "", var content: String? = "", var callTimeLen: Int) {


}
