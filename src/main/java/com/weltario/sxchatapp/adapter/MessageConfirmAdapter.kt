/*
 * RecyclerView version of the friend confirmation list. Each Friend is bound to an
 * ItemInstantMessageBinding row. The avatar URL is built from a stored prefix and the user id, and
 * the name shown prefers the remark name over the nickname.
 */
package com.weltario.sxchatapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.weltario.sxchatapp.databinding.ItemInstantMessageBinding
import com.weltario.sxchatapp.db.bean.Friend
import com.weltario.sxchatapp.enums.ImageLoadType
import com.weltario.sxchatapp.utils.ImageUtils
import java.io.File

class MessageConfirmAdapter : BaseQuickAdapter<Friend, MessageConfirmAdapter.VH>() {


    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: Friend?,
    ) {
        val iv = holder.binding.hvFriend as? ImageView

        val   str=item?.userId
        val   type= ImageLoadType.NET_WORK

            iv?.apply {
                val head=SPUtils.getInstance().getString("avatarThumbHead")
                // Path is prefix/(userId mod 10000)/userId.jpg, e.g. id "123456" gives
                // prefix/3456/123456.jpg; a null id gives prefix/0/.jpg, and a non-numeric id
                // makes toInt throw.
                val avatar="${head}${File.separator}${(str?:"0").toInt()%10000}${File.separator}${str?:""}.jpg"
                LogUtils.d("avatar==>$avatar")
                ImageUtils.loadAvatar(this@MessageConfirmAdapter.context,str?:"",avatar,iv)
            }

        // A null or empty remarkName falls back to nickName.
        holder.binding.tvFriend.text = if (item?.remarkName.isNullOrEmpty()) {
            item?.nickName
        } else {
            item?.remarkName

        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(parent: ViewGroup, val binding: ItemInstantMessageBinding = ItemInstantMessageBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
}
