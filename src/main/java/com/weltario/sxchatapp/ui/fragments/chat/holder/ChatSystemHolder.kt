package com.weltario.sxchatapp.ui.fragments.chat.holder

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.im.entity.ChatMessage
import org.json.JSONObject

/**
 * The layout resource alone defines the row; a member's request to bring people into a room (916)
 * reads as a tip that leads to its confirmation.
 */
class ChatSystemHolder(resId: Int, parent: ViewGroup) : BaseChatHolder(resId, parent) {

    fun bindData(context: Context, item: ChatMessage) {
        val tip = joinRequestTip(context, item) ?: return
        getView<TextView>(R.id.tv_content).apply {
            text = tip
            // the row's tap opens the confirmation
            setOnClickListener { itemView.performClick() }
        }
    }

    companion object {
        /** What a join request (916) reads as, in the chat and in its conversation's row; null for any other message. */
        @JvmStatic
        fun joinRequestTip(context: Context, item: ChatMessage): String? {
            if (item.type != 916) return null
            val request = runCatching { JSONObject(item.objectId) }.getOrNull() ?: return null
            val count = request.optString("userIds").split(",").size
            val what = if (request.optString("isInvite").ifEmpty { "0" } == "0") {
                context.getString(R.string.tip_invite_count_place_holder, count)
            } else {
                context.getString(R.string.wanna_in)
            }
            return "${item.fromUserName} $what，${context.getString(R.string.to_confirm)}"
        }
    }
}
