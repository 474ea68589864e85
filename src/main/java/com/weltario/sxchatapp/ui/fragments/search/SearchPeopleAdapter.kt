/*
 * Binds Friend rows into search-result items that show only an avatar and showName, with no
 * subtitle line. onCreateViewHolder inflates a new ItemSearchListBinding for each holder.
 * onBindViewHolder chooses the avatar loader by roomFlag: it builds a sharded thumbnail path for
 * one-to-one contacts and hands the Friend to the group loader otherwise.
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
import com.weltario.sxchatapp.databinding.ItemSearchListBinding
import com.weltario.sxchatapp.db.bean.Friend
import com.weltario.sxchatapp.utils.ImageUtils
import java.io.File

class SearchPeopleAdapter(data: MutableList<Friend>) : BaseQuickAdapter<Friend, SearchPeopleAdapter.ItemViewHolder>(data) {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: Friend?) {
        // A null item lands in the else branch, since null != 0, and item?.let then skips the
        // avatar; the name is set to null.
        when(item?.roomFlag != 0){//false ==》 私聊   true ==》群聊
            false ->{
                holder.binding.ivManagerAvatar?.let {
                    val userId = item?.userId
                    // The middle folder is userId % 10000, so "70001" maps to <head>/1/70001.jpg.
                    // The head comes from the avatarThumbHead preference, and the id must be
                    // numeric for toInt to succeed.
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
                    ImageUtils.loadGroupAvatar(context, it, holder.binding.ivManagerAvatar)
                }
            }
        }

        holder.binding.tvManagerName.text = item?.showName
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent)
    }

    class ItemViewHolder(
        parent: ViewGroup,
        val binding: ItemSearchListBinding = ItemSearchListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
