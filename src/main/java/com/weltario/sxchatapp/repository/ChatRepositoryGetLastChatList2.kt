/*
 * Builder configuration paired with the last-chat-list request, kept as one shared object.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.LastChatHistoryList
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.ChatService

/**
 * 查询好友、群、系统消息对话信息
 */
internal object ChatRepositoryGetLastChatList2 :
    (@JvmSuppressWildcards RequestBuilder<ChatService, BaseData<List<LastChatHistoryList>>, List<LastChatHistoryList>>) -> Unit {
    /**
     * Nothing is set, so every RequestBuilder setting stays as it was; the type arguments tie the
     * raw response to BaseData of a list.
     */
    override fun invoke(builder: RequestBuilder<ChatService, BaseData<List<LastChatHistoryList>>, List<LastChatHistoryList>>) {

    }
}
