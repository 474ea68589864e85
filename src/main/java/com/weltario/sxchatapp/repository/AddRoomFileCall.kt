/*
 * Builds the call that registers a file in a room: the six string arguments go unchanged, under
 * fixed keys, into one map that is passed to ChatService.addRoomFile.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.service.ChatService
import retrofit2.Call

internal fun addRoomFileCall(
    service: ChatService,
    roomId: String,
    userId: String,
    size: String,
    url: String,
    type: String,
    name: String
): Call<BaseData<Any>> {
    val params = hashMapOf<String, Any>()
    params["roomId"] = roomId
    params["userId"] = userId
    params["size"] = size
    params["url"] = url
    params["type"] = type
    params["name"] = name
    return service.addRoomFile(params)
}
