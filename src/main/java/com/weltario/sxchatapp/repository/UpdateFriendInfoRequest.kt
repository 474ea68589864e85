/*
 * Builds a friend-info update body keyed by toUserId and returns the updateFriendInfo call without
 * running it.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.service.FriendService
import retrofit2.Call

suspend fun FriendService.updateFriendInfoRequest(
    toUserId: String,
    overTime: String?,
    markContent: String?,
    showMarker: String?
): Call<BaseData<Any>> {
    val bodyInfo = hashMapOf<String, Any>()
    bodyInfo["toUserId"] = toUserId
    // Null or empty options are left out, so only supplied fields reach the server; overTime is
    // sent under chatRecordTimeOut.
    if (!overTime.isNullOrEmpty()) {
        bodyInfo["chatRecordTimeOut"] = overTime
    }
    if (!markContent.isNullOrEmpty()) {
        bodyInfo["markContent"] = markContent
    }
    if (!showMarker.isNullOrEmpty()) {
        bodyInfo["showMarker"] = showMarker
    }
    return updateFriendInfo(bodyInfo)
}
