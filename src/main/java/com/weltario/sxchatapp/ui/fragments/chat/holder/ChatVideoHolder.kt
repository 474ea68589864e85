/*
 * Loads a video message's thumbnail into iv_thumb with Glide, center-cropped, showing color_999999
 * on error. Nothing loads when the layout has no iv_thumb.
 */
package com.weltario.sxchatapp.ui.fragments.chat.holder

import android.content.Context
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.im.entity.ChatMessage
import java.io.File

/**
 * 视频消息
 */
class ChatVideoHolder(resId: Int, parent: ViewGroup, isMySend: Boolean) : BaseChatHolder(resId, parent) {
    private var isMySend: Boolean = isMySend

    fun bindData(context: Context, isMine: Boolean, holder: BaseChatHolder, position: Int, item: ChatMessage?) {
        // 图片
        val image = holder.getViewOrNull<ShapeableImageView>(R.id.iv_thumb)

        if(null != image) {
            // A null or empty content loads the local file at filePath; otherwise content goes to
            // Glide as given.
            if(null == item?.content || item?.content!!.isEmpty()){
                Glide.with(context).load(File(item?.filePath!!))
                    .centerCrop()
                    .error(R.color.color_999999)
                    .into(image)
            } else {
                Glide.with(context).load(item?.content)
                    .centerCrop()
                    .error(R.color.color_999999)
                    .into(image)
            }
        }
    }
}
