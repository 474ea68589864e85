/*
 * Creates the call that fetches reports of one reportType, sent as the only parameter; the call is
 * returned unexecuted.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.Report
import com.weltario.sxchatapp.net.service.FriendService
import retrofit2.Call

internal fun getReportListCall(service: FriendService, reportType: Int): Call<BaseData<List<Report>>> {
    val params = hashMapOf<String, Any>("reportType" to reportType)
    return service.getReportList(params)
}
