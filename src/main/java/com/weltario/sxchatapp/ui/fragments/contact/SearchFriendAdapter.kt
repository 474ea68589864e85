/*
 * Fills friend search rows from a User list through BaseQuickAdapter, which asks
 * onCreateViewHolder for a holder that inflates its own row and then onBindViewHolder to write
 * nickname, account and avatar and decide whether the action button shows.
 */
package com.weltario.sxchatapp.ui.fragments.contact

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.weltario.sxchatapp.databinding.ItemNewFriendListBinding
import com.weltario.sxchatapp.db.bean.User
import com.weltario.sxchatapp.utils.ImageUtils
import java.io.File

class SearchFriendAdapter(data: List<User>, isNewPage: Boolean = false) :
    BaseQuickAdapter<User, SearchFriendAdapter.ItemViewHolder>(data) {
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: User?) {
        with(holder.binding) {
            tvFriendName.text = item?.nickName
            tvFriendSub.text = item?.account
            ivFriendAvatar.let {
                // userId must be a decimal string within Int range, since toInt throws otherwise;
                // for example 123456 gives bucket 123456 % 10000 = 3456 and path
                // <head>/3456/123456.jpg, while a null id falls back to bucket 0.
                val userId = item?.userId
                // Thumbnail path: <thumb head>/<userId % 10000>/<userId>.jpg
                val avatarPath = SPUtils.getInstance().getString("avatarThumbHead") +
                        File.separator + ((userId ?: "0").toInt() % 10000) +
                        File.separator + (userId ?: "") + ".jpg"
                LogUtils.d("avatar==>$avatarPath")
                ImageUtils.loadAvatar(context, userId ?: "", avatarPath, it)
            }

            // Only status 2 hides the button; any other status, and a null item, leaves it
            // visible.
            btnAction.isVisible = item?.status != 2

        }

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent)
    }

    class ItemViewHolder(parent: ViewGroup,val binding: ItemNewFriendListBinding = ItemNewFriendListBinding.inflate(LayoutInflater.from(parent.context),parent,false)) :
    RecyclerView.ViewHolder(binding.root)
}
