/*
 * Binds an image message in two steps. The thumbnail is loaded with Glide into iv_thumb,
 * center-cropped, with 10-pixel rounded corners. The x_progress bar shows upload progress. Either
 * view is skipped when the layout lacks it.
 */
package com.weltario.sxchatapp.ui.fragments.chat.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.imageview.ShapeableImageView
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.dialog.XuanProgressPar
import com.weltario.sxchatapp.enums.ImageLoadType
import com.weltario.sxchatapp.im.entity.ChatMessage
import java.io.File

/**
 * 图片消息
 */
class ChatImageHolder(resId: Int, parent: ViewGroup, isMySend: Boolean) : BaseChatHolder(resId, parent) {
    private var isMySend: Boolean = isMySend

    fun bindData(context: Context, isMine: Boolean, holder: BaseChatHolder, position: Int, item: ChatMessage) {
        // 图片
        val image = holder.getViewOrNull<ShapeableImageView>(R.id.iv_thumb)
        if(null != image) {
            var imageUrl: Any? = item.content
            val loadType = ImageLoadType.NET_WORK
            // A null or empty content makes the thumbnail come from filePath instead. Example:
            // content "" with filePath set loads filePath.
            if(item.content.isNullOrEmpty()){
                // 地址为空时使用本地文件路径
                imageUrl = item.filePath
            }
            Glide.with(context).load(if(loadType == ImageLoadType.NET_WORK) imageUrl else File(imageUrl.toString()))
                .centerCrop()
                .error(R.color.color_999999)
                .transform(RoundedCorners(10))
                .into(image)
        }

        // 进度
        var xprogress = holder.getViewOrNull<XuanProgressPar>(R.id.x_progress)
        xprogress?.run {
            // The bar is shown only for the sender's own messages that are still under 100 and
            // whose messageState is not 1. Example: uploadSchedule 40 and state 0 shows 40.
            if(item.isMySend && item.uploadSchedule < 100 && item.messageState != 1) {
                this.visibility = View.VISIBLE
                this.update(item.uploadSchedule)
            } else {
                this.visibility = View.GONE
            }
        }
    }
}
