/*
 * Shows group notices from MucRoom.Notice items in item_notice rows. Each row has the poster's
 * nickname, the notice text, an avatar built from the poster's user id, and a relative time from
 * TimeUtils.getFriendlyTimeDesc.
 */
package com.weltario.sxchatapp.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.enums.ImageLoadType
import com.weltario.sxchatapp.im.entity.MucRoom
import com.weltario.sxchatapp.utils.ImageUtils
import com.weltario.sxchatapp.utils.TimeUtils
import java.io.File

class NoticeAdapter(date: MutableList<MucRoom.Notice>) : BaseQuickAdapter<MucRoom.Notice, QuickViewHolder>(date)  {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: MucRoom.Notice?) {
        // Null items leave the recycled row untouched.
        item?: return
        holder.setText(R.id.tv_name,item.nickname)
        holder.setText(R.id.tv_content,item.text)
        holder.getView<ShapeableImageView>(R.id.siv).apply {
            val str = item.userId
            val type= ImageLoadType.NET_WORK
            val head = SPUtils.getInstance().getString("avatarThumbHead")
            // Path is prefix/(userId mod 10000)/userId.jpg, so user "20031" maps to
            // prefix/31/20031.jpg; the prefix is the avatarThumbHead preference, and a non-numeric
            // id makes toInt throw.
            val avatar="${head}${File.separator}${(str?:"0").toInt()%10000}${File.separator}${str?:""}.jpg"
            LogUtils.d("avatar==>$avatar")
            // context here is the ShapeableImageView's own context, because apply makes the view
            // the receiver.
            ImageUtils.loadAvatar(context,str?:"",avatar,this)

        }


        holder.getView<TextView>(R.id.tv_time).apply {
            text = TimeUtils.getFriendlyTimeDesc(context,item.time)

        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return  QuickViewHolder(R.layout.item_notice,parent)
    }
}
