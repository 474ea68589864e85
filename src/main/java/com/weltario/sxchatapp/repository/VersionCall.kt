/*
 * Wraps ChatService.getVersion, sending the client type under the key clientType and returning its
 * Call.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.AppUpgradeBean
import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.service.ChatService
import retrofit2.Call

suspend fun ChatService.getVersionCall(clientType: String): Call<BaseData<AppUpgradeBean>> {
    val params = HashMap<String, Any>()
    params["clientType"] = clientType
    return this.getVersion(params)
}
