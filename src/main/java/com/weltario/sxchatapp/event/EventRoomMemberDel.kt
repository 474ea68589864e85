package com.weltario.sxchatapp.event

/**
 * 描述：删除群成员，通知群组存在
 */

data class EventRoomMemberDel(var roomId: String, var memberId: String, var hasDelMsg: Boolean) {


}
