/*
 * Puts the user id into a one-entry body and returns the call from getUserPrivacySetting for that
 * user's privacy settings.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.PrivacySetting
import com.weltario.sxchatapp.net.service.CommonService
import retrofit2.Call

suspend fun CommonService.userSettingRequest( userId: String): Call<BaseData<PrivacySetting>> {
    val body = HashMap<String, Any>()
    body["userId"] = userId
    return getUserPrivacySetting(body)
}
