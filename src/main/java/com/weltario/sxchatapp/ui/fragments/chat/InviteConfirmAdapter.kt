/*
 * Binds Invite records to group-member rows showing the invited member's avatar and name. Each row
 * builds a thumbnail path from a base read from shared preferences and passes it, with the member
 * id, to ImageUtils for loading.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.weltario.sxchatapp.bean.Invite
import com.weltario.sxchatapp.databinding.ItemGroupMemberListBinding
import com.weltario.sxchatapp.utils.ImageUtils
import java.io.File

class InviteConfirmAdapter(data: MutableList<Invite>) :
    BaseQuickAdapter<Invite, InviteConfirmAdapter.ItemViewHolder>(data) {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: Invite?) {
        // A null item leaves the row's views untouched, so a recycled holder keeps its previous
        // content.
        item?.apply {
            // Thumbnails are stored in buckets of id % 10000
            val avatarThumbHead = SPUtils.getInstance().getString("avatarThumbHead")
            // A null invitedId falls into bucket 0, and a non-numeric one makes toInt throw; for
            // example, id 123456 gives head/3456/123456.jpg.
            val avatarUrl = "$avatarThumbHead${File.separator}${(invitedId ?: "0").toInt() % 10000}${File.separator}${invitedId.orEmpty()}.jpg"
            LogUtils.d("avatar==>$avatarUrl")
            ImageUtils.loadAvatar(this@InviteConfirmAdapter.context, invitedId.orEmpty(), avatarUrl, holder.binding.ivMemberAvatar)
            holder.binding.tvMemberName.text = invitedName
        }
    }

    class ItemViewHolder(parent: ViewGroup, val binding: ItemGroupMemberListBinding = ItemGroupMemberListBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
}
