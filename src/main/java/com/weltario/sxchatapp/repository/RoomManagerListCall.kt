/*
 * Wraps ChatService.getRoomManagerList so callers pass a room JID instead of building the map.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.im.entity.MucRoom
import com.weltario.sxchatapp.net.service.ChatService
import retrofit2.Call

suspend fun ChatService.getRoomManagerListCall(roomJid: String): Call<BaseData<MucRoom>> {
    val params = HashMap<String, Any>()
    // This room is keyed by roomJid, not roomId as in the other room calls.
    params["roomJid"] = roomJid
    return this.getRoomManagerList(params)
}
