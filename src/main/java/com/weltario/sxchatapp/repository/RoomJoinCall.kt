/*
 * Forwards a map the caller built to ChatService.roomJoin unchanged and adds no keys.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.service.ChatService
import retrofit2.Call

suspend fun ChatService.roomJoinCall(params: HashMap<String, Any>): Call<BaseData<Void>> {
    return this.roomJoin(params)
}
