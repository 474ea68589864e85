/*
 * Builds the getRoomFile call that lists one group's files for a given page.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.FileBean
import com.weltario.sxchatapp.net.service.ChatService
import retrofit2.Call

/**
 * 群文件列表
 */
internal class ChatRepositoryGetRoomFile1(
    private val roomId: String,
    private val pageIndex: Int,
    private val pageSize: Int
) : suspend (ChatService) -> Call<BaseData<List<FileBean>>> {
    override suspend fun invoke(service: ChatService): Call<BaseData<List<FileBean>>> {
        // Each call fills a new map with roomId, pageIndex and pageSize under their own names; for
        // example, r1, 1 and 20 give three entries.
        val map = HashMap<String, Any>()
        map["roomId"] = roomId
        map["pageIndex"] = pageIndex
        map["pageSize"] = pageSize
        return service.getRoomFile(map)
    }
}
