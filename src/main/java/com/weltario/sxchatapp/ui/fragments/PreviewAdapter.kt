/*
 * Shows a list of image strings as preview tiles: each row is inflated from a photo layout, and
 * Glide fills its image view, center-cropped with rounded corners.
 */
package com.weltario.sxchatapp.ui.fragments

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.enums.ImageLoadType

import java.io.File

class PreviewAdapter : BaseQuickAdapter<String, QuickViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.topic_item_photo_layout,parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
        // A null or empty entry returns before Glide is called, so a recycled row keeps whatever
        // image it showed before.
        if(item.isNullOrEmpty()) return
        //预览图
        holder.getView<ImageView>(R.id.mineItemPhotoIv)?.let {
            // On a load failure Glide shows the grey color resource; the corner radius is 10
            // pixels.
            Glide.with(context).load(if (ImageLoadType.NET_WORK == ImageLoadType.NET_WORK) item else File(item)).centerCrop().error(R.color.color_999999).transform(RoundedCorners(10)).into(it)
        }
    }

}
