/*
 * Binds chat messages found by a search into list rows showing an avatar, the sender name and the
 * message content. BaseQuickAdapter calls onCreateViewHolder to inflate one row binding per
 * holder, then onBindViewHolder to fill it. Group messages load a group avatar by id, while others
 * build a thumbnail file path from a stored prefix and the sender id.
 */
package com.weltario.sxchatapp.ui.fragments.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.weltario.sxchatapp.databinding.ItemSearchHistoryListBinding
import com.weltario.sxchatapp.im.entity.ChatMessage
import com.weltario.sxchatapp.utils.ImageUtils
import androidx.recyclerview.widget.RecyclerView
import java.io.File

class SearchChatHistoryAdapter(data: List<ChatMessage>) :
    BaseQuickAdapter<ChatMessage, SearchChatHistoryAdapter.ItemViewHolder>(data) {

    /**
     * Holds the row binding; the default argument inflates it against parent without attaching,
     * because RecyclerView attaches the row itself.
     */
    class ItemViewHolder(
        parent: ViewGroup,
        val binding: ItemSearchHistoryListBinding = ItemSearchHistoryListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) :
        RecyclerView.ViewHolder(
            binding.root
        )

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        return ItemViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: ChatMessage?) {
        if (item?.isGroup == true) {
            ImageUtils.loadGroupAvatar(context, item.fromUserId, holder.binding.ivFriendAvatar)
        } else {
            // For fromUserId 123456 the path is the stored prefix, then folder 3456 (123456 %
            // 10000), then 123456.jpg; a null id falls into folder 0.
            val fromUserId = item?.fromUserId
            // Avatar thumbnails are grouped into folders by user id modulo 10000
            val userAvatar = SPUtils.getInstance().getString("avatarThumbHead") + File.separator +
                (fromUserId ?: "0").toInt() % 10000 + File.separator + (fromUserId ?: "") + ".jpg"
            LogUtils.d("avatar==>$userAvatar")
            ImageUtils.loadAvatar(context, fromUserId ?: "", userAvatar, holder.binding.ivFriendAvatar)
        }
        holder.binding.tvFriendSub.text = item?.content
        holder.binding.tvFriendName.text = item?.fromUserName
    }

}
