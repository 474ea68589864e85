/*
 * Chooses the blacklist endpoint by isAdd: true adds toUserId to the blacklist, false removes it,
 * and both send the same single parameter.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.service.FriendService
import retrofit2.Call

internal fun operateBlackListCall(service: FriendService, toUserId: String, isAdd: Boolean): Call<BaseData<Any>> {
    val params = hashMapOf<String, Any>("toUserId" to toUserId)
    return if (isAdd) {
        service.addFriendToBlack(params)
    } else {
        service.removeFriendByBlack(params)
    }
}
