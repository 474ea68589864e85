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
        if (item.type != 916) return
        val request = runCatching { JSONObject(item.objectId) }.getOrNull() ?: return
        val count = request.optString("userIds").split(",").size
        val what = if (request.optString("isInvite").ifEmpty { "0" } == "0") {
            context.getString(R.string.tip_invite_count_place_holder, count)
        } else {
            context.getString(R.string.wanna_in)
        }
        getView<TextView>(R.id.tv_content).apply {
            text = "${item.fromUserName} $what，${context.getString(R.string.to_confirm)}"
            // the row's tap opens the confirmation
            setOnClickListener { itemView.performClick() }
        }
    }
}
