/*
 * Binds a list of Friend records to black-list rows, each showing the friend's display name and an
 * avatar. For every row the adapter builds a local thumbnail path and hands it, with the user id,
 * to ImageUtils.loadAvatar. The path joins a base folder stored in SPUtils under
 * "avatarThumbHead", a bucket folder and the user id.
 */
package com.weltario.sxchatapp.ui.fragments.mine

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.weltario.sxchatapp.databinding.ItemBlackListBinding
import com.weltario.sxchatapp.db.bean.Friend
import com.weltario.sxchatapp.utils.ImageUtils
import java.io.File

class BlackListAdapter(data: List<Friend>) :
    BaseQuickAdapter<Friend, BlackListAdapter.ItemViewHolder>(data) {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: Friend?) {
        holder.binding.apply {
            tvFriendName.text = item?.showName
            // A userId of "123456" gives base/3456/123456.jpg. A null item or id gives
            // base/0/.jpg, and an id that is not a decimal Int makes toInt throw.
            val userId = item?.userId
            // Thumbnails are grouped into folders by user id modulo 10000
            val avatarFile = "${SPUtils.getInstance().getString("avatarThumbHead")}${File.separator}" +
                    "${(userId ?: "0").toInt() % 10000}${File.separator}${userId ?: ""}.jpg"
            LogUtils.d("avatar==>$avatarFile")
            ImageUtils.loadAvatar(context, userId ?: "", avatarFile, ivFriendAvatar)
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
     * Inflated with attachToRoot false, since RecyclerView attaches the row view itself.
     */
    class ItemViewHolder(
        parent: ViewGroup,
        val binding: ItemBlackListBinding = ItemBlackListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

}
