/*
 * Puts toUserId and userId into one map and returns the queryFriendInfo call for the caller to
 * run; both ids are sent as given.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.AttentionUser
import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.service.FriendService
import retrofit2.Call

/**
 * @Description 查询用户信息
 */
suspend fun FriendService.queryUserInfoByIdRequest(toUserId: String,userId:String): Call<BaseData<AttentionUser>> {
    val map = hashMapOf<String, Any>()
    map["toUserId"] = toUserId
    map["userId"] = userId
    return queryFriendInfo(map)
}
