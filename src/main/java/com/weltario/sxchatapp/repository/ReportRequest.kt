/*
 * Builds a report body and returns the report call without running it; reportType, reason and
 * reportUrl, under the key webUrl, are always sent.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.service.FriendService
import retrofit2.Call

/**
 * @Description 举报请求
 */
suspend fun FriendService.reportRequest(
    reportType: Int,
    toUserId: String,
    reason: Int,
    reportUrl: String,
    content: String,
    contentUrl: String
): Call<BaseData<Any>> {
    val map = hashMapOf<String, Any>()
    map["reportType"] = reportType
    // Type 2 sends the id under roomId; any other type sends it as toUserId.
    if (reportType == 2) {
        map["roomId"] = toUserId
    } else {
        map["toUserId"] = toUserId
    }
    map["reason"] = reason
    map["webUrl"] = reportUrl
    // An empty content or contentUrl is left out of the body entirely.
    if (content.isNotEmpty()) {
        map["content"] = content
    }
    if (contentUrl.isNotEmpty()) {
        map["contentUrl"] = contentUrl
    }
    return report(map)
}
