/*
 * Copies the message content into tv_notice. A null item leaves the view unchanged.
 */
package com.weltario.sxchatapp.ui.fragments.chat.holder

import android.content.Context
import android.view.ViewGroup
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.im.entity.ChatMessage

class ChatRoomNoticeHolder(resId: Int, parent: ViewGroup) : BaseChatHolder(resId, parent) {

    fun bindData(context: Context, isMine: Boolean, holder: BaseChatHolder, position: Int, item: ChatMessage?) {
        item?.let {
            holder.setText(R.id.tv_notice, item.content)
        }
    }
}
