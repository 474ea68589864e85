/*
 * Maps the verification parameters to the server's field names and returns the call without
 * running it; for example, mobile is sent as telephone and code as smsCode.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.service.CommonService
import retrofit2.Call

/**
 * 验证码校验
 *
 * @param mobile：手机号
 * @param language：语言
 * @param areaCode：编码
 * @param isRegister：是否注册使用
 * @param code：验证码
 */
fun verifyCode(
    service: CommonService,
    mobile: String,
    language: String,
    areaCode: String,
    isRegister: Int,
    code: String
): Call<BaseData<Any>> {
    val map = HashMap<String, Any>()
    map["telephone"] = mobile
    map["language"] = language
    map["areaCode"] = areaCode
    map["isRegister"] = isRegister
    map["smsCode"] = code
    // delCode is always sent as the string "0", whatever the caller passes.
    map["delCode"] = "0"
    return service.verifyCode(map)
}
