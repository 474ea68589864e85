/*
 * Binds each note to a card with its like count, a rounded cover image from the note's URL, and
 * the author's avatar, whose path is built from a stored thumbnail base plus a folder derived from
 * the userId.
 */
package com.weltario.sxchatapp.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.bean.RedNote
import com.weltario.sxchatapp.utils.ImageUtils
import java.io.File

class VideoAdapter : BaseQuickAdapter<RedNote, QuickViewHolder>() {

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: RedNote?
    ) {
        item?: return
        holder.getView<TextView>(R.id.tv_like).text = item.likeCount.toString()
        // The cover is center-cropped and then rounded with a 10-pixel corner radius; a failed
        // load shows the color_999999 resource instead.
        Glide.with(context)
            .load(item.url)
            .centerCrop()
            .error(R.color.color_999999)
            .transform(RoundedCorners(10))
            .into(holder.getView<ImageView>(R.id.iv_img))
        val userId = item.userId
        // Avatar thumbnails are grouped into folders by userId % 10000
        val avatarUrl = "${SPUtils.getInstance().getString("avatarThumbHead")}${File.separator}" +
                "${(userId ?: "0").toInt() % 10000}${File.separator}${userId ?: ""}.jpg"
        LogUtils.d("avatar==>$avatarUrl")
        // The userId and the built URL are passed together; an absent userId becomes an empty
        // string.
        ImageUtils.loadAvatar(context, userId ?: "", avatarUrl, holder.getView<ImageView>(R.id.iv_avatar))
        holder.setText(R.id.tv_content, item.content)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_video,parent)
    }
}
