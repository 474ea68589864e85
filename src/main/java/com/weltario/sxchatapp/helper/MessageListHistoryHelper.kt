/*
 * Loads the user's latest chat list in a background coroutine and reports each result from the
 * repository flow through success or failure callbacks.
 */
package com.weltario.sxchatapp.helper

import com.weltario.sxchatapp.bean.LastChatHistoryList
import com.weltario.sxchatapp.repository.ChatRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 客户端的 历史记录
 *
 */

object MessageListHistoryHelper {

    /**
     * The repository is created on the first call to getLastConHistory and then reused.
     */
    private val repo: ChatRepository by lazy { ChatRepository() }

    /**获取用户最近的聊天记录列表 */
    fun getLastConHistory(onSuccess: (List<LastChatHistoryList>?) -> Unit, onFail: (String) -> Unit) {
        // GlobalScope.launch uses a background dispatcher, so both callbacks run off the main
        // thread and the caller must switch threads before touching UI.
        GlobalScope.launch {
            repo.getLastChatList().collect {
                // The flags are checked separately for each emission. A failure with a null
                // message reports an empty string.
                if (it.success) {
                    onSuccess.invoke(it.data)
                }
                if (it.failure) {
                    onFail.invoke(it.message ?: "")
                }
            }
        }
    }


}
