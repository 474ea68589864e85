/*
 * Builds the call that removes a user from a room, putting roomId and userId into a map for
 * ChatService.deleteRoomMember; unlike the other deletions, the reply is typed InviteResult.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.InviteResult
import com.weltario.sxchatapp.net.service.ChatService
import retrofit2.Call

internal fun deleteRoomMemberCall(
    service: ChatService,
    roomId: String,
    userId: String
): Call<BaseData<InviteResult>> {
    val params = hashMapOf<String, Any>()
    params["roomId"] = roomId
    params["userId"] = userId
    return service.deleteRoomMember(params)
}
