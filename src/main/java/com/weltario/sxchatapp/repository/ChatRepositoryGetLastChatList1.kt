/*
 * Builds the getConRoamMessage call that fetches conversation entries for friends, groups and
 * system messages.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.LastChatHistoryList
import com.weltario.sxchatapp.net.service.ChatService
import retrofit2.Call

/**
 * 查询好友、群、系统消息对话信息
 */
internal class ChatRepositoryGetLastChatList1 :
    suspend (ChatService) -> Call<BaseData<List<LastChatHistoryList>>> {
    override suspend fun invoke(service: ChatService): Call<BaseData<List<LastChatHistoryList>>> {
        val map = HashMap<String, Any>()
        // startTime is fixed at 0, and callers cannot change it because the class takes no
        // constructor arguments.
        map["startTime"] = 0
        return service.getConRoamMessage(map)
    }
}
