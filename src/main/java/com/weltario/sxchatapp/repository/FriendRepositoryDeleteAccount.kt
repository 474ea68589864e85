/*
 * Creates the account-deletion call with the password as its single parameter, returned unexecuted
 * to the caller.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.service.FriendService
import retrofit2.Call

internal fun deleteAccountCall(service: FriendService, password: String): Call<BaseData<Any>> {
    val params = hashMapOf<String, Any>("password" to password)
    return service.deleteAccount(params)
}
