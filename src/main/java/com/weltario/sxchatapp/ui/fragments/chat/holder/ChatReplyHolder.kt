package com.weltario.sxchatapp.ui.fragments.chat.holder

import android.content.Context
import android.view.ViewGroup
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.im.entity.ChatMessage
import com.weltario.sxchatapp.utils.toStringValue

/**
 * 回复消息
 */
class ChatReplyHolder(resId: Int, parent: ViewGroup, isMySend: Boolean) : BaseChatHolder(resId, parent) {
    private var isMySend: Boolean = isMySend

    fun bindData(context: Context, isMine: Boolean, holder: BaseChatHolder, position: Int, item: ChatMessage?) {
        if(null != item) {
            // objectId holds the replied-to message, rebuilt as a ChatMessage for its short text,
            // e.g. "<reply label>:<summary>". A null or empty objectId sets no text.
            if(!item.objectId.isNullOrEmpty()){
                var replyItem = ChatMessage(item.objectId)
                // 回复
                val content = toStringValue(R.string.str_pop_reply) + ":" + replyItem.getSimpleContent(context)
                holder.setText(R.id.tv_replay, content)
            }
        }
    }
}
