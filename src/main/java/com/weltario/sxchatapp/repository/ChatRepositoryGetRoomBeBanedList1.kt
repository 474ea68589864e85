/*
 * Builds the getRoomBanedList call that lists the muted members of one group, one page at a time.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.im.entity.MucRoomMember
import com.weltario.sxchatapp.net.service.ChatService
import retrofit2.Call

/**
 * 被禁言群成员列表
 */
internal class ChatRepositoryGetRoomBeBanedList1(
    private val roomId: String,
    private val pageIndex: Int,
    private val pageSize: Int
) : suspend (ChatService) -> Call<BaseData<List<MucRoomMember>>> {
    override suspend fun invoke(service: ChatService): Call<BaseData<List<MucRoomMember>>> {
        // Keys match the constructor names, and pageIndex and pageSize go in as Int values, unlike
        // the string paging in the chat-record request.
        val map = HashMap<String, Any>()
        map["roomId"] = roomId
        map["pageIndex"] = pageIndex
        map["pageSize"] = pageSize
        return service.getRoomBanedList(map)
    }
}
