/*
 * Wraps ChatService.inviteToRoom so callers pass only two IDs.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.service.ChatService
import retrofit2.Call

suspend fun ChatService.inviteToRoomCall(
    roomId: String,
    userId: String
): Call<BaseData<Any>> {
    // The map is rebuilt on each call, so calls never share parameters.
    val map = HashMap<String, Any>()
    map["roomId"] = roomId
    map["userId"] = userId
    return this.inviteToRoom(map)
}
