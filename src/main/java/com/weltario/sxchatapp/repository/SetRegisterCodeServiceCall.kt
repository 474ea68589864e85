/*
 * Wraps the invite code in a one-entry map under registerCode and submits it, adding nothing else.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.service.CommonService
import retrofit2.Call

suspend fun CommonService.setRegisterCodeServiceCall(
    invitedCode: String
): Call<BaseData<Void>> {
    val paramsMap = HashMap<String, Any>()
    paramsMap["registerCode"] = invitedCode
    return this.setRegisterCode(paramsMap)
}
