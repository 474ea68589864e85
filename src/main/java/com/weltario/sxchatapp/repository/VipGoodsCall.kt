/*
 * Builds the Retrofit call that lists VIP goods of the given type, sent as a map with a fixed
 * client type.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.VipGood
import com.weltario.sxchatapp.net.service.CommonService
import retrofit2.Call

/**
 * Retrofit Call 构建器 getVipGoods
 *
 */
@Throws(Exception::class)
internal fun CommonService.vipGoodsCall(type: Int): Call<BaseData<List<VipGood>>> {
    val params: MutableMap<String, Any> = HashMap()
    // clientType is always 0; type is the only value that changes between calls.
    params["clientType"] = 0
    params["type"] = type
    return getVipGoods(params)
}
