/*
 * Displays the images picked for a feedback report. Each LocalMedia item's realPath is loaded by
 * Glide into the iv ImageView of an item_feedback_img row, center-cropped and with 10 px rounded
 * corners.
 */
package com.weltario.sxchatapp.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.enums.ImageLoadType
import java.io.File

/**
 * 选择上传的意见反馈的图片
 */
class FeedbackImgAdapter(imgs: MutableList<LocalMedia>):BaseQuickAdapter<LocalMedia,QuickViewHolder>(imgs) {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: LocalMedia?) {
            val view = holder.getView<ImageView>(R.id.iv)
            // Uses the picked media's realPath; a null item gives a null path here.
            val imageUrl = item?.realPath
            val type = ImageLoadType.NET_WORK
            view?.let {
                // Because type is always NET_WORK here, the path string itself reaches Glide, not
                // a File.
                val options = when (type) {
                    ImageLoadType.NET_WORK -> imageUrl
                    else -> File(imageUrl ?: "")
                }
                // If loading fails, the view shows color_999999 in place of the image.
                Glide.with(context).load(options)
                    .centerCrop()
                    .error(R.color.color_999999)
                    .transform(RoundedCorners(10))
                    .into(it)
            }

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_feedback_img,parent)
    }
}
