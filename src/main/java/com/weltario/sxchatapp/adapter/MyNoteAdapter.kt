/*
 * Lists the user's own notes in item_my_notes rows, showing title, publish time, review status and
 * a cover image. Status 0 and -1 each map to a label and color. Any other status gets an empty
 * label in main_color with the tip row hidden. The review comments appear only for -1.
 */
package com.weltario.sxchatapp.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.bean.RedNote
import com.weltario.sxchatapp.enums.ImageLoadType
import com.weltario.sxchatapp.utils.TimeUtils
import java.io.File

class MyNoteAdapter : BaseQuickAdapter<RedNote, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: RedNote?) {
        // Null items are skipped, leaving the recycled row's previous content.
        item ?: return
        
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_create_time, "发布时间：${TimeUtils.long_to_yMdHm_str(item.createTime)}")
        // These defaults cover every status other than 0 or -1 and are reset on each bind.
        var state = ""
        var showReviewMsg = false
        var textColor = ContextCompat.getColor(context, R.color.main_color)
        when (item.status) {
            0 -> {
                state = "审核中"
                textColor = ContextCompat.getColor(context, R.color.main_color)
            }

            -1 -> {
                state = "审核失败"
                textColor = ContextCompat.getColor(context, R.color.color_red)
                showReviewMsg = true
                // Set only on failure; for other statuses the old text may remain, but ll_tip is
                // hidden below.
                holder.setText(R.id.tv_error_tip, item.reviewComments)
            }
        }
        val tvState = holder.getView<TextView>(R.id.tv_state)
        tvState.text = "状态：".plus(state)
        tvState.setTextColor(textColor)
        // Visibility is set on every bind so that a recycled failed row does not keep showing its
        // tip.
        holder.getView<View>(R.id.ll_tip).visibility = if (showReviewMsg) View.VISIBLE else View.GONE


        val img = holder.getView<ImageView>(R.id.iv_avatar)

        val imageUrl = item.url
        val type = ImageLoadType.NET_WORK


        img?.let {
            // type is always NET_WORK here, so the url string is what goes to Glide.
            val options =  when (type) {
                ImageLoadType.NET_WORK -> imageUrl
                else -> File(imageUrl ?: "")
            }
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
        viewType: Int,
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_my_notes, parent)
    }
}
