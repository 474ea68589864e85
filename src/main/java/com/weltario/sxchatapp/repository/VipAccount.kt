/*
 * Requests the VIP account code list, and the parameter map is sent empty, so the call carries no
 * fields.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.MyCode
import com.weltario.sxchatapp.net.service.CommonService
import retrofit2.Call

/**
 * vip账号
 */
fun vipAccount(
    service: CommonService,
): Call<BaseData<List<MyCode>>> {
    val map = HashMap<String, Any>()

    return service.vipAccount(map)
}
