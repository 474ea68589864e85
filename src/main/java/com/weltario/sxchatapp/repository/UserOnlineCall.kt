/*
 * Creates the online-status call; an empty userId leaves the parameter map empty, so no userId is
 * sent.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.service.FriendService
import retrofit2.Call

internal fun getUserOnlineCall(service: FriendService, userId: String): Call<BaseData<Int>> {
    val params = HashMap<String, Any>()
    if (userId.isNotEmpty()) params["userId"] = userId
    return service.getUserOnline(params)
}
