/*
 * Binds each Friend to an item_msg_list row. A row with roomFlag 1 loads the group avatar from the
 * whole Friend; other rows load the avatar by userId from the network. For the listed media types
 * the row shows a label instead of the stored content. The view holder inflates its own binding,
 * so onCreateViewHolder only passes the parent.
 */
package com.weltario.sxchatapp.ui.fragments.msg

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.databinding.ItemMsgListBinding
import com.weltario.sxchatapp.db.bean.Friend
import com.weltario.sxchatapp.enums.ImageLoadType
import com.weltario.sxchatapp.utils.ImageUtils
import com.weltario.sxchatapp.utils.TimeUtils

/**
 * One row per conversation: avatar, name, last message, its time, unread count and pin mark.
 */
class MsgAdapter(data: List<Friend>) : BaseQuickAdapter<Friend, MsgAdapter.ItemViewHolder>(data) {

    /**
     * Inflating with attachToRoot false leaves adding the row to the RecyclerView.
     */
    class ItemViewHolder(
        parent: ViewGroup,
        val binding: ItemMsgListBinding = ItemMsgListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: Friend?) {
        /**
         * A null item leaves the recycled row showing whatever it was last bound to.
         */
        item ?: return
        with(holder.binding) {
            if (item.roomFlag == 1) {
                ImageUtils.loadGroupAvatar(context, item, ivAvatar)
            } else {
                ImageUtils.loadLocalOrNetImage(context, item.userId, ImageLoadType.NET_WORK, ivAvatar)
            }
            tvMsgName.text = item.showName
            // Media messages keep a file address as their content, so they show as a label.
            tvMsgContent.text = when (item.type) {
                2 -> context.getString(R.string.msg_picture)
                3 -> context.getString(R.string.msg_voice)
                6 -> context.getString(R.string.msg_video)
                8 -> context.getString(R.string.msg_card)
                9 -> context.getString(R.string.msg_file)
                85 -> context.getString(R.string.msg_chat_history)
                else -> item.content
            }
            // TimeUtils turns timeSend into relative, human-readable text.
            tvMsgTime.text = TimeUtils.getFriendlyTimeDesc(context, item.timeSend)
            tvMsgCount.text = item.unReadNum.toString()
            // The count is always written but is hidden at zero or below. The pin mark shows
            // whenever topTime is above zero.
            tvMsgCount.visibility = if (item.unReadNum > 0) View.VISIBLE else View.GONE
            ivPin.visibility = if (item.topTime > 0) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent)
    }
}
