/*
 * Requests the user's rooms as one fixed page and returns the call from getUserRooms.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.im.entity.MucRoom
import com.weltario.sxchatapp.net.service.CommonService
import retrofit2.Call

suspend fun CommonService.userRoomsRequest(): Call<BaseData<List<MucRoom>>> {
    val body = HashMap<String, Any>()
    // pageIndex is always 0 and pageSize is always 200, so this call asks for one page of at most
    // 200 rooms.
    body["pageIndex"] = 0
    body["pageSize"] = 200
    return getUserRooms(body)
}
