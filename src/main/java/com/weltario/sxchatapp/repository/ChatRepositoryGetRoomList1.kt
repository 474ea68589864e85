/*
 * Builds the getMyRoomList call that queries the user's group list by type and page.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.im.entity.MucRoom
import com.weltario.sxchatapp.net.service.ChatService
import retrofit2.Call

/**
 * 群列表查询
 */
internal class ChatRepositoryGetRoomList1(private val type: Int, private val pageIndex: Int,private val pageSize:Int) :
    suspend (ChatService) -> Call<BaseData<List<MucRoom>>> {
    override suspend fun invoke(service: ChatService): Call<BaseData<List<MucRoom>>> {
        // type, pageIndex and pageSize go in as Int values under keys of the same name, and each
        // invoke builds a fresh map, so repeated calls share no state.
        val map = HashMap<String, Any>()
        map["type"] = type
        map["pageIndex"] = pageIndex
        map["pageSize"] = pageSize
        return service.getMyRoomList(map)
    }
}
