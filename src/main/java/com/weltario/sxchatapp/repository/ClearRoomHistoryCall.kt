/*
 * Builds the call that clears a room's history; the only parameter sent is the room id, under the
 * key roomId.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.service.ChatService
import retrofit2.Call

internal fun clearRoomHistoryCall(service: ChatService, roomId: String): Call<BaseData<Any>> {
    val params = hashMapOf<String, Any>()
    params["roomId"] = roomId
    return service.clearRoomHistory(params)
}
