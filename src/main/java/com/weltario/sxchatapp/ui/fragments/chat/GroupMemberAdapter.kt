/*
 * Displays group members as tiles, each with an avatar and a name. Ordinary members get an avatar
 * loaded from the network by their userId and show their nickName. An entry whose nickName is
 * exactly "add" or "remove" is drawn as an action tile instead, with a plus or minus icon and no
 * name.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.databinding.ItemGroupMemberListBinding
import com.weltario.sxchatapp.enums.ImageLoadType
import com.weltario.sxchatapp.im.entity.MucRoomMember
import com.weltario.sxchatapp.utils.ImageUtils

class GroupMemberAdapter(data: MutableList<MucRoomMember>) :
    BaseQuickAdapter<MucRoomMember, GroupMemberAdapter.ItemViewHolder>(data) {

    /**
     * The binding is inflated from the parent's context by default, and it is not attached to the
     * parent, so RecyclerView can add the root view itself.
     */
    class ItemViewHolder(
        parent: ViewGroup,
        val binding: ItemGroupMemberListBinding = ItemGroupMemberListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: MucRoomMember?) {
        /**
         * A null item binds nothing, so the holder keeps whatever it last showed.
         */
        item?.let {
            // "add" and "remove" act as reserved nicknames that mark action tiles rather than real
            // members.
            if (item.nickName != "add" && item.nickName != "remove") {
                // The scale type is set on both branches because holders are recycled: a holder
                // that last showed a CENTER_INSIDE action icon must be reset before it shows a
                // photo.
                holder.binding.ivMemberAvatar.scaleType = ImageView.ScaleType.CENTER_CROP
                ImageUtils.loadLocalOrNetImage(
                    context,
                    item.userId,
                    ImageLoadType.NET_WORK,
                    holder.binding.ivMemberAvatar
                )
                //设置名字
                holder.binding.tvMemberName.text = item.nickName
            } else {
                holder.binding.ivMemberAvatar.scaleType = ImageView.ScaleType.CENTER_INSIDE
                holder.binding.ivMemberAvatar.setImageResource(if (item.nickName == "add") R.drawable.ic_member_add else R.drawable.ic_member_sub)
                // The name is cleared so that a recycled holder does not keep the previous
                // member's name under an action icon.
                holder.binding.tvMemberName.text = ""
            }

        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder = ItemViewHolder(parent)


}
