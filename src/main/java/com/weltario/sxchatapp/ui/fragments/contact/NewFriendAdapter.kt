/*
 * Binds new-friend messages into list rows that show the sender name, an avatar built from the
 * sender id, a status line and an action button. The avatar URL is built from a prefix stored in
 * preferences, then the id modulo 10000 as a folder, then the id as the file name. fillFriendState
 * then overwrites the subtitle set from the message content, choosing the text by message state.
 * For one state it reads the local friend record to pick between two strings. The action button
 * appears only for state 11.
 */
package com.weltario.sxchatapp.ui.fragments.contact

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.cache.UserCache
import com.weltario.sxchatapp.databinding.ItemNewFriendListBinding
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.enums.ImageLoadType
import com.weltario.sxchatapp.im.entity.NewFriendMessage
import com.weltario.sxchatapp.utils.ImageUtils
import com.weltario.sxchatapp.utils.toStringValue
import java.io.File

class NewFriendAdapter(data: MutableList<NewFriendMessage>, isNewPage: Boolean = false) :
    BaseQuickAdapter<NewFriendMessage, NewFriendAdapter.ItemViewHolder>(data) {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: NewFriendMessage?) {
        holder.binding.tvFriendName.text = item?.nickName
        holder.binding.tvFriendSub.text = item?.content
        val group = context
        val loadType: ImageLoadType = ImageLoadType.NET_WORK
        val avatar = item?.userId
        val ivFriendAvatar = holder.binding.ivFriendAvatar
        if (ivFriendAvatar != null) {
            // The avatar URL prefix is read from SharedPreferences under the key
            // "avatarThumbHead".
            val headPrefix: String = SPUtils.getInstance().getString("avatarThumbHead")
            val userId: String = avatar ?: ""
            // For example, prefix P and userId 123456 give P/3456/123456.jpg, because 123456 %
            // 10000 = 3456; a null id is parsed as "0", which gives P/0/.jpg.
            val url = headPrefix + File.separator + Integer.parseInt(avatar ?: "0") % 10000 + File.separator + userId + ".jpg"
            LogUtils.d("avatar==>$url")
            ImageUtils.loadAvatar(group, avatar?:"", url, ivFriendAvatar)
        }

        // When the button is shown (state 11), fillFriendState also keeps the message content as
        // the subtitle.
        holder.binding.btnAction.visibility = if (item?.state == 11) View.VISIBLE else View.GONE
        holder.binding.btnAction.text = R.string.pass.toStringValue()

            // For states not handled in fillFriendState, the subtitle keeps the content set above.
            if (item != null) {
                fillFriendState(context, item.content ?: "", item.state,item.userId,holder.binding.tvFriendSub)
            }
    }

    /**
     * Maps the state to subtitle text. States 11, 14, 15, 16 and 26 show desc, and 20 clears the
     * text. Any state not listed, such as 23 or a value outside 10–27, leaves the existing text
     * unchanged.
     */
    private fun fillFriendState(context: Context, desc: String, status: Int,friendId: String,tvDesc: TextView) {
        tvDesc.let {
            when (status) {
                10 -> it.text = context.getString(R.string.wait_pass)
                11 -> it.text = desc
                12 -> it .text = context.getString(R.string.friend_object_passed)
                13 -> it.text = context.getString(R.string.friend_object_passgo)
                14 -> it .text = desc
                15 -> it .text = desc
                16 -> it .text = desc
                17 -> it .text = context.getString(R.string.delete_me)
                18 -> it .text = context.getString(R.string.added_black_list)
                19 -> it .text = context.getString(R.string.friend_object_pulled_black)
                20 -> it.text = ""
                21 -> it .text = context.getString(R.string.add_me_as_friend)
                22 -> {
                    // The lookup runs during binding, keyed by the current user id and the
                    // message's userId; a missing record falls through to the plain added_friend
                    // text.
                    val friendInfo = FriendDao.getInstance().getFriend(
                        UserCache.getUserId(context),
                        friendId
                    )
                    if (friendInfo != null && friendInfo.status == 8) { //是否是公众号
                        it .text = context.getString(R.string.added_notice_friend)
                    } else {
                        it .text = context.getString(R.string.added_friend)
                    }
                }
                24 -> it .text = context.getString(R.string.cancel_black_me)
                25 -> it .text = context.getString(R.string.add_by_address)
                26 -> it .text = desc
                // The two strings are joined directly, with no separator between them.
                27 -> it .text =
                    context.getString(R.string.tab_mine) + context.getString(R.string.cancel_black_me)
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
     * The binding is inflated as a default parameter, using parent for layout params without
     * attaching to it, because RecyclerView attaches the root view itself.
     */
    class ItemViewHolder(
        parent: ViewGroup,
        val binding: ItemNewFriendListBinding = ItemNewFriendListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

}
