/*
 * Builds the parameter map for the top-or-notification update and passes it to
 * updateTopOrNotification, returning the Retrofit Call without executing it.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.entity.BodyBuilder
import com.weltario.sxchatapp.net.service.ChatService
import retrofit2.Call

internal fun ChatService.updateTopOrNotificationRequest(toUserId: String, fromUserId: String, type: Int, isOpen: Int): Call<BaseData<Any>> {
    BodyBuilder.build(
        "roomId" to toUserId,
        "userId" to fromUserId,
        "type" to type,
        "offlineNoPushMsg " to isOpen
    )
    return updateTopOrNotification(HashMap<String, Any>().also {
        // The toUserId argument is sent under the roomId key, and fromUserId under the userId key.
        it["roomId"] = toUserId
        it["userId"] = fromUserId
        it["type"] = type
        it["offlineNoPushMsg"] = isOpen
    })
}
