/*
 * Sends toUserId and remarkName in one map body to addRemark and returns the Retrofit call for the
 * caller to run.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.service.FriendService
import retrofit2.Call

/**
 * @Description 添加备注请求
 */
suspend fun FriendService.remarkRequest(toUserId: String, remarkName: String): Call<BaseData<Any>> {
    val body = hashMapOf<String, Any>()
    body["toUserId"] = toUserId
    body["remarkName"] = remarkName
    return addRemark(body)
}
