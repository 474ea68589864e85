/*
 * Packs the activation fields into a map and returns the call without running it; each key matches
 * its parameter name, except chooseTimeType, which is sent as timeType.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.service.CommonService
import retrofit2.Call

/**
 * VIP激活
 *
 * @param vipNum：VIP码
 * @param data：VIP码字段
 * @param salt：盐值
 * @param account：账号
 * @param type：类型
 * @param chooseTimeType：到期时间类型
 */
fun vipActivation(
    service: CommonService,
    vipNum: Int,
    data: String,
    salt: String,
    account: String,
    type: Int,
    chooseTimeType: Int,
): Call<BaseData<Any>> {
    val map = HashMap<String, Any>()
    // The integer parameters go into the map as Int values and are not turned into strings.
    map["vipNum"] = vipNum
    map["data"] = data
    map["salt"] = salt
    map["account"] = account
    map["type"] = type
    map["timeType"] = chooseTimeType

    return service.vipActivation(map)
}
