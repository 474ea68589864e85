/*
 * Binds collected chat messages into list rows and picks the visible content block from each
 * item's numeric type. Each bind fills the shared header (avatar, name, friendly time), then shows
 * at most one block: text for types 5 and 7, image for 1, video for 2, file for 3 and voice for 4.
 * The avatar path starts from a folder stored in SPUtils under "avatarThumbHead".
 */
package com.weltario.sxchatapp.ui.fragments.mine

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter4.BaseQuickAdapter
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.databinding.ItemCollectListBinding
import com.weltario.sxchatapp.im.entity.CollectionEvery
import com.weltario.sxchatapp.utils.GetFileSizeUtil
import com.weltario.sxchatapp.utils.ImageUtils
import com.weltario.sxchatapp.utils.TimeUtils
import com.weltario.sxchatapp.utils.toColorValue

import java.io.File

class CollectAdapter(data: List<CollectionEvery>) :
    BaseQuickAdapter<CollectionEvery, CollectAdapter.ItemViewHolder>(data) {

    /**
     * A null item leaves the holder untouched, so it keeps whatever the last bind wrote.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: CollectionEvery?) {
        item?.let {
            // Avatar thumbnails are sharded into folders by user id modulo 10000
            val userId = item.userId
            // For userId "123456" the folder is 123456 % 10000 = 3456, giving
            // base/3456/123456.jpg. A null userId falls back to folder 0.
            val avatarPath = SPUtils.getInstance().getString("avatarThumbHead") + File.separator +
                    (userId ?: "0").toInt() % 10000 + File.separator + (userId ?: "") + ".jpg"
            LogUtils.d("avatar==>$avatarPath")
            ImageUtils.loadAvatar(context, userId ?: "", avatarPath, holder.binding.ivAvatar)
            holder.binding.tvUserName.text = item.toUserName
            holder.binding.tvTime.text = TimeUtils.getFriendlyTimeDesc(context, item.createTime)

            // Every block's visibility is reassigned on each bind, so a recycled row never keeps a
            // block from an earlier type. A type outside 1–5 and 7 hides every block.
            holder.binding.tvMsgContent.isVisible = (item.type == 5 || item.type == 7)
            holder.binding.clFile.isVisible = item.type == 3
            holder.binding.clVideo.isVisible = item.type == 2
            holder.binding.clVoice.isVisible = item.type == 4
            holder.binding.ivImage.isVisible = item.type == 1
            if (item.type == 7 || item.type == 5) {
                holder.binding.tvMsgContent.text = item.collectContent
                // Both text types set their own colour, so a recycled row never keeps the other
                // type's colour.
                holder.binding.tvMsgContent.setTextColor(if (item.type == 7) R.color.ff0157e0.toColorValue() else R.color.ff1d2129.toColorValue())
            }
            if (item.type == 3) {
                holder.binding.tvFileName.text = item.fileName
                holder.binding.tvFileSize.text = GetFileSizeUtil.formatFileSize(item.fileSize)
            }
            if (item.type == 4) {
                // Shown as the raw number, with no unit or formatting.
                holder.binding.tvVoiceTime.text = item.fileLength.toString()
            }
            if (item.type == 1) {
                // Image and video rows both load item.msg. On failure the view shows the
                // color_999999 resource.
                Glide.with(context)
                    .load(item.msg)
                    .centerCrop()
                    .error(R.color.color_999999)
                    .transform(RoundedCorners(10))
                    .into(holder.binding.ivImage)
            }
            if (item.type == 2) {
                Glide.with(context)
                    .load(item.msg)
                    .centerCrop()
                    .error(R.color.color_999999)
                    .transform(RoundedCorners(10))
                    .into(holder.binding.ivVideoThumb)
            }
        }

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        return ItemViewHolder(parent)
    }

    /**
     * Inflated with attachToParent false because RecyclerView attaches the item view itself.
     */
    class ItemViewHolder(
        parent: ViewGroup,
        val binding: ItemCollectListBinding =
            ItemCollectListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
