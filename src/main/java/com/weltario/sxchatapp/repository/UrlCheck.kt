/*
 * Puts one domain URL in a map under the key webUrl and returns the availability-check call
 * without running it.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.service.CommonService
import retrofit2.Call

/**
 * URL检测(可用性检测)
 * @param webUrl: 域名链接地址
 */
fun urlCheck(
    service: CommonService,
    webUrl: String,
): Call<BaseData<String>> {
    val map = HashMap<String, Any>()
    map["webUrl"] = webUrl
    return service.urlCheck(map)
}
