/*
 * Creates the paged blacklist query call, sending pageIndex and pageSize exactly as given, with no
 * range check on either value.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.AttentionUser
import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.service.FriendService
import retrofit2.Call

internal fun queryBlackListCall(service: FriendService, pageIndex: Int, pageSize: Int): Call<BaseData<List<AttentionUser>>> {
    val params = hashMapOf<String, Any>(
        "pageIndex" to pageIndex,
        "pageSize" to pageSize
    )
    return service.queryBlackList(params)
}
