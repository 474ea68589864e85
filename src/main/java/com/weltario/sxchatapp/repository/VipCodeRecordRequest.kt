/*
 * Requests VIP code records as one fixed page through vipCodeRecord.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.VipCodeRBean
import com.weltario.sxchatapp.net.service.CommonService
import retrofit2.Call

val vipCodeRecordRequest: suspend CommonService.() -> Call<BaseData<VipCodeRBean>> = {
    vipCodeRecord( HashMap<String, Any>().apply {
        // Paging starts at index 0 here, so one call asks for the first 100 records.
        put("pageIndex", 0)
        put("pageSize", 100)
    })
}
