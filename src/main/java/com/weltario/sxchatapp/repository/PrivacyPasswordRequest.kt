/*
 * Builds a request body from the user id, mac and salt, passes it to getPrivacyPassword, and
 * returns that call, typed to a PayPrivateKey result.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.PayPrivateKey
import com.weltario.sxchatapp.net.entity.BodyBuilder
import com.weltario.sxchatapp.net.service.CommonService
import retrofit2.Call

suspend fun CommonService.privacyPasswordRequest(userId: String, mac: String, salt: String): Call<BaseData<PayPrivateKey>> {
    // Each pair is key to value, and the keys are the body field names.
    val body = BodyBuilder.build(
            "userId" to userId,
            "mac" to mac,
            "salt" to salt
    )
    return getPrivacyPassword(body)
}
