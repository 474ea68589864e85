/*
 * Builds the room-deletion call, sending only the room id, under the key roomId, to
 * ChatService.deleteRoom.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.service.ChatService
import retrofit2.Call

internal fun deleteRoomCall(service: ChatService, roomId: String): Call<BaseData<Any>> {
    val params = hashMapOf<String, Any>()
    params["roomId"] = roomId
    return service.deleteRoom(params)
}
