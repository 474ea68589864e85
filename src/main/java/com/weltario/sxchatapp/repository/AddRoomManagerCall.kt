/*
 * Builds the call that adds a room manager: the room id, target user and integer type go into one
 * map for ChatService.addRoomManager.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.service.ChatService
import retrofit2.Call

internal fun addRoomManagerCall(
    service: ChatService,
    roomId: String,
    toUserId: String,
    type: Int
): Call<BaseData<Any>> {
    val params = hashMapOf<String, Any>()
    params["roomId"] = roomId
    // The map key is touserId, so renaming the toUserId parameter does not change what is sent.
    params["touserId"] = toUserId
    params["type"] = type
    return service.addRoomManager(params)
}
