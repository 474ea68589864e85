/*
 * Binds Friend rows into search-history list items, each with an avatar, showName as the title and
 * content as the subtitle. onCreateViewHolder inflates a new ItemSearchHistoryListBinding for each
 * holder. onBindViewHolder chooses the avatar loader by roomFlag: it builds a thumbnail path for
 * one-to-one contacts and passes the whole Friend to the group loader otherwise.
 */
package com.weltario.sxchatapp.ui.fragments.search

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter4.BaseQuickAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltario.sxchatapp.databinding.ItemSearchHistoryListBinding
import com.weltario.sxchatapp.db.bean.Friend
import com.weltario.sxchatapp.utils.ImageUtils
import java.io.File

class SearchHistoryAdapter(data: MutableList<Friend>) : BaseQuickAdapter<Friend, SearchHistoryAdapter.ItemViewHolder>(data) {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: Friend?) {
        // A null item also takes the else branch, because null != 0, where item?.let skips
        // loading; both text fields are then set to null.
        when(item?.roomFlag != 0){//false ==》 私聊   true ==》群聊
            false ->{
                holder.binding.ivFriendAvatar?.let {
                    val userId = item?.userId
                    // The path is avatarThumbHead/(userId % 10000)/userId.jpg, so "123456" gives
                    // <head>/3456/123456.jpg and a null id gives <head>/0/.jpg. userId must parse
                    // as an Int, or toInt throws.
                    ImageUtils.loadAvatar(
                        context,
                        userId ?: "",
                        "${SPUtils.getInstance().getString("avatarThumbHead")}${File.separator}${(userId ?: "0").toInt()%10000}${File.separator}${userId ?: ""}.jpg".apply {
                            LogUtils.d("avatar==>$this")
                        },
                        it)
                }
            }
            else ->{
                item?.let {
                    ImageUtils.loadGroupAvatar(context, it, holder.binding.ivFriendAvatar)
                }
            }
        }

        holder.binding.tvFriendSub.text = item?.content
        holder.binding.tvFriendName.text = item?.showName
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent)
    }

    class ItemViewHolder(
        parent: ViewGroup,
        val binding: ItemSearchHistoryListBinding = ItemSearchHistoryListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
