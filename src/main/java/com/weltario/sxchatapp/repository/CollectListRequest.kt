/*
 * Builds a map body for a paged collection-list query from the four arguments and returns the
 * Retrofit call that getCollectList produces for it.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.im.entity.CollectionEvery
import com.weltario.sxchatapp.net.service.CommonService
import retrofit2.Call

suspend fun CommonService.collectListRequest(type: Int, userId: String, pageIndex: Int, pageSize: Int): Call<BaseData<List<CollectionEvery>>> {
    // Values are typed Any so that the Int and String fields fit in one map.
    val body = HashMap<String, Any>()
    body["type"] = type
    body["userId"] = userId
    body["pageIndex"] = pageIndex
    body["pageSize"] = pageSize

    return getCollectList(body)
}
