/*
 * Shows room members as rows, each with an avatar, a nickname and a tag view. Rows are inflated
 * through ItemViewHolder's view binding. On bind, the avatar path is built from a base directory
 * read from SPUtils plus the member's userId, and ImageUtils loads it. The mIsBaned constructor
 * flag is fixed for the adapter's life and hides the tag in every row when true.
 */
package com.weltario.sxchatapp.ui.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.weltario.sxchatapp.databinding.ItemManagerListBinding
import com.weltario.sxchatapp.enums.ImageLoadType
import com.weltario.sxchatapp.im.entity.MucRoomMember
import com.weltario.sxchatapp.utils.ImageUtils

import java.io.File

/**
 * 用户列表适配器
 */
class ManagerAdapter(data: List<MucRoomMember>, private val mIsBaned: Boolean = false) :
    BaseQuickAdapter<MucRoomMember, ManagerAdapter.ItemViewHolder>(data) {

    /**
     * The default argument inflates the row binding against parent without attaching it, so
     * RecyclerView can attach the root itself; onCreateViewHolder relies on this default.
     */
    class ItemViewHolder(
        parent: ViewGroup,
        val binding: ItemManagerListBinding = ItemManagerListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: MucRoomMember?) {
        val userId = item?.userId
        val type = ImageLoadType.NET_WORK
        holder.binding.let {
            // Example: avatarThumbHead "/a" and userId "123456" give "/a/3456/123456.jpg". A null
            // userId gives "/a/0/.jpg", and a non-numeric userId makes toInt throw
            // NumberFormatException.
            val avatarThumbHead = SPUtils.getInstance().getString("avatarThumbHead")
            // 头像目录 + 用户id取模 + 用户id + .jpg
            val path =
                "$avatarThumbHead${File.separator}${(userId ?: "0").toInt() % 10000}${File.separator}${userId ?: ""}.jpg"
                    LogUtils.d("avatar==>$path")
                ImageUtils.loadAvatar(context, userId ?: "", path, it.ivManagerAvatar)

                it.tvManagerName.text = item?.nickName
                // 禁用时不显示标签
                it.tvTag.visibility = if (mIsBaned) {
                        View.GONE
                } else {
                    View.VISIBLE
                }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent)
    }

}
