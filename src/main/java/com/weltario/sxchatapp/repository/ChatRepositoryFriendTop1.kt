/*
 * Suspend function object that turns a caller-built parameter map into the ChatService friendTop
 * call.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.service.ChatService
import retrofit2.Call

/**
 * 置顶到好友
 */
internal class ChatRepositoryFriendTop1(private val params: HashMap<String, Any>) :
    suspend (ChatService) -> Call<BaseData<Void>> {
    override suspend fun invoke(service: ChatService): Call<BaseData<Void>> {
        // The map is handed over as given; its keys are chosen by the caller.
        return service.friendTop(params)
    }
}
