/*
 * Builds the password-login Retrofit call by putting the caller's data, user id and salt into one
 * request body, together with fixed device and login-type values.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.EncryptedData
import com.weltario.sxchatapp.net.entity.BodyBuilder
import com.weltario.sxchatapp.net.service.CommonService
import retrofit2.Call

/**
 * Retrofit Call 构建器 loginByPassword
 *
 */
@Throws(Exception::class)
internal fun CommonService.loginByPasswordCall(data: String, id: String, salt: String): Call<BaseData<EncryptedData>> {
    // deviceId is always "android" and loginType is always 1; only data, userId and salt come from
    // the arguments.
    val params = BodyBuilder.build(
        "data" to data,
        "deviceId" to "android",
        "userId" to id,
        "loginType" to 1,
        "salt" to salt,
    )
    return loginByPassword(params)
}
