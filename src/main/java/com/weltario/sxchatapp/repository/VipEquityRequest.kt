/*
 * Sends a body with no fields to getVipEquity and returns the call typed to a VipEquity result.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.VipEquity
import com.weltario.sxchatapp.net.service.CommonService
import retrofit2.Call

suspend fun CommonService.vipEquityRequest(): Call<BaseData<VipEquity>> {
    // An empty map is still passed because getVipEquity takes a body argument.
    val body = HashMap<String, Any>()

    return getVipEquity(body)
}
