/*
 * Sends the caller's scan-login map to the service unchanged, with no signing or encryption.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.service.CommonService
import retrofit2.Call

suspend fun CommonService.scanLoginServiceCall(map: HashMap<String, Any>): Call<BaseData<Any>> {
    return this.scanLogin(map)
}
