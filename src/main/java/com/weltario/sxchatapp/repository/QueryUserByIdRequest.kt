/*
 * Searches for users by a nickname keyword and returns the queryFriendAdd call without running it,
 * so the caller must execute or enqueue it.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.db.bean.User
import com.weltario.sxchatapp.net.entity.BodyBuilder
import com.weltario.sxchatapp.net.service.FriendService
import retrofit2.Call

suspend fun FriendService.queryUserByIdRequest(keyword: String): Call<BaseData<List<User>>> {
    val body = BodyBuilder.build("nickname" to keyword, "pageIndex" to 1, "pageSize" to 10)
    val map = hashMapOf<String, Any>()
    map["nickname"] = keyword
    // The search map, not the earlier body, is what gets sent: paging starts at index 0 with 20
    // per page, plus fixed active 0 and maxAge 200.
    map["pageIndex"] = 0
    map["pageSize"] = 20
    map["active"] = 0
    map["maxAge"] = 200
    return queryFriendAdd(map)
}
