/*
 * Assembles the verification-code request from phone, language, area code, register flag and
 * optional invite code, then passes it to sendCode.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.LoginCodeBean
import com.weltario.sxchatapp.net.service.CommonService
import retrofit2.Call

suspend fun CommonService.sendCodeServiceCall(
    mobile: String, language: String, areaCode: String, isRegister: Int, invitedCode: String
): Call<BaseData<LoginCodeBean>> {
    val paramsMap = HashMap<String, Any>()
    paramsMap["telephone"] = mobile
    paramsMap["language"] = language
    paramsMap["areaCode"] = areaCode
    // isRegister goes into the map as an Int, not converted to text.
    paramsMap["isRegister"] = isRegister
    // An empty invite code leaves registerCode out of the request entirely instead of sending an
    // empty value.
    if (invitedCode.isNotEmpty()) {
        paramsMap["registerCode"] = invitedCode
    }
    return this.sendCode(paramsMap)
}
