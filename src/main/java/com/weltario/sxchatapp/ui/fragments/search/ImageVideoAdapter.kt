/*
 * Binds chat messages into grid cells made from row_image_video. Each cell shows a thumbnail and,
 * for any message whose type is not 2, a visible video marker. Glide loads each thumbnail
 * center-cropped and shows a grey color resource if the load fails. The picture comes from the
 * message's content when that is non-empty, otherwise from its local file.
 */
package com.weltario.sxchatapp.ui.fragments.search

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.im.entity.ChatMessage
import java.io.File

class ImageVideoAdapter(data: List<ChatMessage>) :
    BaseQuickAdapter<ChatMessage, QuickViewHolder>(data) {
    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: ChatMessage?
    ) {
        val imageView = holder.getView<AppCompatImageView>(R.id.iv)
        val videoView = holder.getView<AppCompatImageView>(R.id.video_iv)
        // Type 2 is an image message: hide the video marker
        if (item?.type == 2){
            // INVISIBLE keeps the marker's space in the layout, so image cells and video cells
            // keep the same arrangement.
            videoView.visibility = View.INVISIBLE
        }else{
            videoView.visibility = View.VISIBLE
        }
        // A null or empty content makes the thumbnail load from filePath wrapped in a File.
        // Otherwise the content string itself is given to Glide as the source.
        if (item?.content.isNullOrEmpty()){
            val path = item?.filePath
            imageView?.let {
                Glide.with(context)
                    .load(File(path))
                    .centerCrop()
                    .error(R.color.color_999999)
                    .into(it)
            }
        }else{
            imageView?.let {
                Glide.with(context)
                    .load(item?.content)
                    .centerCrop()
                    .error(R.color.color_999999)
                    .into(it)
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder =
        QuickViewHolder(R.layout.row_image_video, parent)
}
