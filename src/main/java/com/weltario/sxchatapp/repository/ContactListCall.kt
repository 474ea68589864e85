/*
 * Builds the contact-list call without executing it, passing the access token as the only body
 * field through BodyBuilder.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.AttentionUser
import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.entity.BodyBuilder
import com.weltario.sxchatapp.net.service.FriendService
import retrofit2.Call

internal fun loadContactListCall(service: FriendService, accessToken: String): Call<BaseData<List<AttentionUser>>> {
    return service.queryContactList(BodyBuilder.build("access_token" to accessToken))
}
