/*
 * Builds the getNetMessage call for one receiver's chat records from the two constructor values
 * and fixed paging values.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.ChatRecord
import com.weltario.sxchatapp.net.service.ChatService
import retrofit2.Call

/**
 * 查询聊天记录
 */
internal class ChatRepositoryGetNetMessage1(private val receiver: String,private val startTime:String) :
    suspend (ChatService) -> Call<BaseData<List<ChatRecord>>> {
    override suspend fun invoke(service: ChatService): Call<BaseData<List<ChatRecord>>> {
        val map = HashMap<String, Any>()
        map["receiver"] = receiver
        // The constructor value named startTime is sent under the key endTime.
        map["endTime"] = startTime
        // pageSize and maxType are sent as the strings 300 and 500, not as numbers.
        map["pageSize"] = "300"
        map["maxType"] = "500"
        return service.getNetMessage(map)
    }
}
