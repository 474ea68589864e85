/*
 * Forwards the caller's map to ChatService.roomTop unchanged and adds no keys.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.service.ChatService
import retrofit2.Call

suspend fun ChatService.roomTopCall(params: HashMap<String, Any>): Call<BaseData<Void>> {
    return this.roomTop(params)
}
