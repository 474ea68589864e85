/*
 * Builds the getRoomInfo call for one group from its id and a page size.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.im.entity.MucRoom
import com.weltario.sxchatapp.net.service.ChatService
import retrofit2.Call

/**
 * 查询群信息
 */
internal class ChatRepositoryGetRoomInfo1(
    private val roomId: String,
    private val pageSize: Int
) : suspend (ChatService) -> Call<BaseData<MucRoom>> {
    override suspend fun invoke(service: ChatService): Call<BaseData<MucRoom>> {
        val map = HashMap<String, Any>()
        // Only roomId and pageSize are sent, with no pageIndex, unlike the group-file and
        // muted-member requests.
        map["roomId"] = roomId
        map["pageSize"] = pageSize
        return service.getRoomInfo(map)
    }
}
