/*
 * Binds a chat-history row. The row's title is item.objectId, and item.content is parsed as a JSON
 * array of strings. Each of the first three strings is rebuilt into a ChatMessage and handed to
 * fillChatText, which writes it into one of three preview lines. Lines with no entry are hidden.
 */
package com.weltario.sxchatapp.ui.fragments.chat.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.im.entity.ChatMessage
import com.weltario.sxchatapp.utils.HtmlUtils
import com.weltario.sxchatapp.utils.StringUtils

/**
 * 群聊天历史item
 */
class ChatHistoryHolder(resId: Int, parent: ViewGroup, isMine: Boolean) :
    BaseChatHolder(resId, parent) {

    fun bindData(
        context: Context,
        isMine: Boolean,
        holder: BaseChatHolder,
        position: Int,
        item: ChatMessage?,
    ) {
        val tv_history_title = holder.getView<TextView>(R.id.tv_history_title)
        val chat_history_tv1 = holder.getView<TextView>(R.id.chat_history_tv1)
        val chat_history_tv2 = holder.getView<TextView>(R.id.chat_history_tv2)
        val chat_history_tv3 = holder.getView<TextView>(R.id.chat_history_tv3)

        if (null != item) {
            tv_history_title.text = item.objectId
            try {
                // If parsing or rebuilding throws, the exception is caught and the loop stops. Any
                // lines already filled keep their text.
                val list = JSON.parseArray(item.content, String::class.java)
                // Only the first three entries are shown. With fewer entries, the unused text
                // views are hidden.
                for (i in 0..2) {
                    // Example: with a two-entry list, i = 0 and 1 fill tv1 and tv2, and i = 2
                    // hides tv3.
                    if (i < list.size) {
                        val chatMessage = ChatMessage(list[i])
                        if (i == 0) fillChatText(chat_history_tv1, chatMessage)
                        if (i == 1) fillChatText(chat_history_tv2, chatMessage)
                        if (i == 2) fillChatText(chat_history_tv3, chatMessage)
                    } else {
                        listOf(chat_history_tv1, chat_history_tv2, chat_history_tv3)[i].visibility = View.GONE
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    fun fillChatText(textView: TextView, chatMessage: ChatMessage) {
        // The message's text passes through replaceSpecialChar and then transform200SpanString,
        // and the styled result becomes the line's text.
        val simpleContent = StringUtils.getMessageContent(chatMessage, true)
        val content = HtmlUtils.transform200SpanString(
            StringUtils.replaceSpecialChar(simpleContent),
            true
        )
        // Visibility is set back to visible because an earlier bind with a shorter list may have
        // hidden this view.
        textView.visibility = View.VISIBLE
        textView.text = content
    }
}
