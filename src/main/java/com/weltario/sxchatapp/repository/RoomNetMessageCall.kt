/*
 * Builds the room history query for ChatService.getRoomNetMessage with fixed paging values.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.ChatRecord
import com.weltario.sxchatapp.net.service.ChatService
import retrofit2.Call

suspend fun ChatService.getRoomNetMessageCall(
    roomId: String,
    startTime: String
): Call<BaseData<List<ChatRecord>>> {
    val params = HashMap<String, Any>()
    params["roomId"] = roomId
    // The startTime argument is sent under the key endTime.
    params["endTime"] = startTime
    // pageSize and maxType are sent as strings, fixed at 300 and 500, and callers can't change
    // them.
    params["pageSize"] = "300"
    params["maxType"] = "500"
    return this.getRoomNetMessage(params)
}
