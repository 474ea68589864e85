/*
 * Sends the token under the key access_token, together with the user id, to getUserInfo and
 * returns the call typed to a User result.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.db.bean.User
import com.weltario.sxchatapp.net.entity.BodyBuilder
import com.weltario.sxchatapp.net.service.CommonService
import retrofit2.Call

suspend fun CommonService.userInfoRequest(token: String, userId: String): Call<BaseData<User>> {
    val body = BodyBuilder.build(
            "access_token" to token,
            "userId" to userId
    )
    return getUserInfo(body)
}
