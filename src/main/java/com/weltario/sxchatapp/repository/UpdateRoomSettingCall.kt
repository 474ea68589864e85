/*
 * Sends one room setting, a caller-chosen key and value, together with roomId.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.service.ChatService
import retrofit2.Call

suspend fun ChatService.updateRoomSettingCall(
    roomId: String,
    key: String,
    value: Any
): Call<BaseData<Any>> {
    val params = HashMap<String, Any>()
    params["roomId"] = roomId
    // The key comes from the caller, so a key of "roomId" overwrites the room ID set above.
    params[key] = value
    return this.updateRoomSetting(params)
}
