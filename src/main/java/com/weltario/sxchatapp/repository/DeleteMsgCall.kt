/*
 * Builds the message-deletion call: the message id and two integer flags go into one map for
 * ChatService.deleteOrBackMsg.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.service.ChatService
import retrofit2.Call

internal fun deleteMsgCall(
    service: ChatService,
    messageId: String,
    deleteType: Int,
    type: Int
): Call<BaseData<Any>> {
    val params = hashMapOf<String, Any>()
    params["messageId"] = messageId
    // The deleteType argument is sent under the key delete, not deleteType.
    params["delete"] = deleteType
    params["type"] = type
    return service.deleteOrBackMsg(params)
}
