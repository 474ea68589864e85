/*
 * Wraps toUserId in a single-entry map and returns the deleteFriend call without executing it.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.service.FriendService
import retrofit2.Call

suspend fun FriendService.removeFriendRequest(toUserId: String): Call<BaseData<Any>> {
    val map = hashMapOf<String, Any>()
    map["toUserId"] = toUserId
    return deleteFriend(map)
}
