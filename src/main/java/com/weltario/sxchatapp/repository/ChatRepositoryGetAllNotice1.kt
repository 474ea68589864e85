/*
 * Suspend function object that builds the ChatService getAllNotice call for querying all notices.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.AllStationsNotice
import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.service.ChatService
import retrofit2.Call

/**
 * 查询所有通知
 */
internal class ChatRepositoryGetAllNotice1 :
    suspend (ChatService) -> Call<BaseData<AllStationsNotice>> {
    override suspend fun invoke(service: ChatService): Call<BaseData<AllStationsNotice>> {
        // A new empty map is sent, so this class adds no request parameters.
        return service.getAllNotice(HashMap())
    }
}
