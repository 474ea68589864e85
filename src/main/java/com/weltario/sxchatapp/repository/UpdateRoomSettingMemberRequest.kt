package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.InviteResult
import com.weltario.sxchatapp.net.service.ChatService
import retrofit2.Call

/**
 * Builds one member-setting update sent through addRoomMember, carrying roomId, userId and one
 * caller-chosen field.
 */
internal fun ChatService.updateRoomSettingMemberRequest(roomId: String, userId: String, key: String, value: Any): Call<BaseData<InviteResult>> {
    return addRoomMember(HashMap<String, Any>().also {
        it["roomId"] = roomId
        it["userId"] = userId
        // Written last, so a key of "roomId" or "userId" replaces that entry.
        it[key] = value
    })
}
