/*
 * Forwards the caller's user-info map unchanged to updateUserInfo, without signing or encryption.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.service.CommonService
import retrofit2.Call

suspend fun CommonService.updateUserInfoServiceCall(map: HashMap<String, Any>): Call<BaseData<Any>> {
    return this.updateUserInfo(map)
}
