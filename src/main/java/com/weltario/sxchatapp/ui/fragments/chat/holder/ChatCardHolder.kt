/*
 * Binds card-style rows for four message types: 9 and 401 are files, 8 shows an avatar and 45
 * shows a group avatar with an invitation text. The type decides the thumbnail, the main text and
 * the sub text, and a label is then set for every type. For file rows, fillFileIcon picks the icon
 * from the file extension and also writes a code into the message's timeLen. The views are fetched
 * with getView rather than getViewOrNull, so the layout is expected to contain all four of them.
 */
package com.weltario.sxchatapp.ui.fragments.chat.holder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.db.dao.FriendDao
import com.weltario.sxchatapp.im.entity.ChatMessage
import com.weltario.sxchatapp.sp.UserSp
import com.weltario.sxchatapp.utils.ImageUtils
import com.weltario.sxchatapp.utils.toStringValue

import java.io.File
import java.util.Locale

class ChatCardHolder(resId: Int, parent: ViewGroup, isMine: Boolean) :
    BaseChatHolder(resId, parent) {

    fun bindData(
        context: Context,
        isMine: Boolean,
        holder: BaseChatHolder,
        position: Int,
        item: ChatMessage?
    ) {
        // These four ids must exist in the row layout.
        val tvContent = holder.getView<TextView>(R.id.tv_msg_type_content)
        val tvType = holder.getView<TextView>(R.id.tv_msg_type)
        val messageImage = holder.getView<ImageView>(R.id.iv_msg_thumb)
        val tvSize = holder.getView<TextView>(R.id.tv_msg_type_sub)

        when (item?.type) {
            9 -> {
                // Example: "/sd/Report.PDF" yields "pdf". A path without a dot gives -1 here,
                // substring(0) returns the whole path, and that value lands in fillFileIcon's
                // fallback branch.
                val end = item?.filePath?.lastIndexOf(".")
                end?.let {
                    val fileExt =
                        item?.filePath?.substring(end + 1)?.lowercase(Locale.ROOT)
                    fileExt?.let {
                        fillFileIcon(fileExt, messageImage, item)
                    }
                }
                // The shown name is the part after the last "/", lowercased; content is used only
                // when filePath is empty. For example, "/sd/Report.PDF" is shown as "report.pdf".
                tvContent.text =
                    (if (TextUtils.isEmpty(item?.filePath)) item?.content else item?.filePath)?.run {
                        substring(
                            lastIndexOf("/") + 1
                        ).lowercase(Locale.getDefault())
                    }
                // The size is shown through toString as it is, without any unit formatting.
                tvSize.text = item?.fileSize.toString()
            }

            8 -> {
                tvContent.text = item?.content
                // objectId serves as the user id here and is bucketed as in setData, e.g. "20015"
                // gives 20015 % 10000 = 15, so the path is base/15/20015.jpg.
                val objectId = item?.objectId
                // Thumbnail avatars are stored in buckets of userId % 10000
                val avatarUrl = SPUtils.getInstance().getString("avatarThumbHead") + File.separator +
                        ((objectId ?: "0").toIntOrNull() ?: 0) % 10000 + File.separator +
                        (objectId ?: "") + ".jpg"
                LogUtils.d("avatar==>$avatarUrl")
                ImageUtils.loadAvatar(
                    context,
                    objectId ?: "", avatarUrl, messageImage
                )
            }

            401 -> {
                val end = item?.filePath?.lastIndexOf(".")
                end?.let {
                    val fileExt =
                        item?.filePath?.substring(end + 1)?.lowercase(Locale.ROOT)
                    fileExt?.let {
                        fillFileIcon(fileExt, messageImage, item)
                    }
                }
                // Shared group files show the full path and hide the size line.
                tvContent.text = item?.filePath
                tvSize.visibility = View.GONE
            }
            45 -> {
                // The current user id decides the wording. If the invitation came from this user,
                // the text uses template 6 with the invitee's friend show name; otherwise it uses
                // template 2 with the sender's name.
                val userId = UserSp.getInstance(context).getUserId("")
                ImageUtils.loadGroupAvatar(
                    context,
                    item?.objectId!!,
                    messageImage
                )
                tvContent.text = if (item.fromUserId == userId) {
                    context.getString(
                        R.string.type_invite_join_room6,
                        FriendDao.getInstance().getFriend(userId, item.toUserId).showName,
                        item.content
                    )
                } else {
                    context.getString(
                        R.string.type_invite_join_room2,
                        item?.fromUserName,
                        item?.content
                    )
                }
            }
        }
        // The label is set after the when block, so it also covers types without a branch and a
        // null item.
        tvType.text = getTypeName(item?.type)
    }

    /**
     * Matching is exact on the lowercased extension, so "docx" or "xlsx" take the fallback icon
     * and code 9. The chosen code is written into chat.timeLen, which changes the message object
     * itself.
     */
    private fun fillFileIcon(
        fileExt: String,
        v: ImageView,
        chat: ChatMessage
    ) {
        when (fileExt) {
            "doc" -> {
                v.setImageResource(R.drawable.ic_muc_flie_type_w)
                chat.timeLen = 6
            }

            "mp3" -> {
                v.setImageResource(R.drawable.ic_muc_flie_type_y)
                chat.timeLen = 2
            }

            "rar", "zip" -> {
                v.setImageResource(R.drawable.ic_muc_flie_type_z)
                chat.timeLen = 7
            }

            "txt" -> {
                v.setImageResource(R.drawable.ic_muc_flie_type_t)
                chat.timeLen = 8
            }

            "xls" -> {
                v.setImageResource(R.drawable.ic_muc_flie_type_x)
                chat.timeLen = 5
            }

            "pdf" -> {
                v.setImageResource(R.drawable.ic_muc_flie_type_f)
                chat.timeLen = 10
            }

            "ppt" -> {
                v.setImageResource(R.drawable.ic_muc_flie_type_p)
                chat.timeLen = 4
            }

            "avi", "mp4" -> {
                v.setImageResource(R.drawable.ic_muc_flie_type_v)
                chat.timeLen = 3
            }

            "apk" -> {
                v.setImageResource(R.drawable.ic_muc_flie_type_a)
                chat.timeLen = 11
            }

            else -> {
                v.setImageResource(R.drawable.ic_muc_flie_type_what)
                chat.timeLen = 9
            }
        }
    }

    private fun getTypeName(type: Int?): String {
        // Types 9, 401 and 45 have their own labels; every other type, including 8 and null, uses
        // the card label.
        return when (type) {
            9 -> {
                toStringValue(R.string.chat_file)
            }

            401 -> {
                toStringValue(R.string.chat_group_share_file)
            }

            45 -> {
                toStringValue(R.string.type_invite_join_room_bottom)
            }

            else -> {
                toStringValue(R.string.chat_card)
            }
        }
    }
}
