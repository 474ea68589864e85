/*
 * Binds the parts that every chat row shares: the multi-select checkbox, the sender avatar, the
 * message text, the time with its sent or read tick, the failure marker, the read receipt and the
 * group sender name. Each view is looked up with getViewOrNull, so a layout without that view
 * simply skips that step. setData also writes back into the ChatMessage. The checkbox stores
 * isMoreSelected, and isSendRead is set once a read broadcast goes out, so rebinding the same
 * message does not broadcast again. Subclasses add a bindData for their own message types on top
 * of this shared binding.
 */
package com.weltario.sxchatapp.ui.fragments.chat.holder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Layout
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.im.entity.ChatMessage
import com.weltario.sxchatapp.utils.HtmlUtils
import com.weltario.sxchatapp.utils.ImageUtils
import com.weltario.sxchatapp.utils.PreferenceUtils
import com.weltario.sxchatapp.utils.TimeUtils
import com.weltario.sxchatapp.widget.HttpTextView

import java.io.File

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Abstract base for chat row holders; resId is the row layout that QuickViewHolder inflates into
 * parent.
 */
abstract class BaseChatHolder(resId: Int, parent: ViewGroup) :
    QuickViewHolder(resId, parent) {

    /**
     * Works on the passed holder's views rather than on this, and treats a null item as unchecked,
     * time 0 and no tick.
     */
    fun setData(
        context: Context,
        holder: BaseChatHolder,
        position: Int,
        item: ChatMessage?,
        isShowMoreSelect: Boolean
    ) {
        val ivAvatar = holder.getViewOrNull<ShapeableImageView>(R.id.iv_avatar)
        // The checkbox is shown only while multi-select mode is on.
        holder.getViewOrNull<CheckBox>(R.id.cb_check)?.apply {
            this.visibility = if (isShowMoreSelect) View.VISIBLE else View.GONE
        }
        holder.getViewOrNull<CheckBox>(R.id.cb_check)?.apply {
            // The listener is cleared first because a recycled row still carries the listener for
            // its previous message, and setting isChecked would otherwise write this row's state
            // into that old message.
            setOnCheckedChangeListener(null)
            this.isChecked = item?.isMoreSelected ?: false
        }
        holder.getViewOrNull<CheckBox>(R.id.cb_check)?.setOnCheckedChangeListener { buttonView, isChecked ->
            item?.isMoreSelected = isChecked
        }

        ivAvatar?.let {
            // Example: fromUserId "123456" gives bucket 123456 % 10000 = 3456, so the path is
            // base/3456/123456.jpg; a non-numeric id falls into bucket 0.
            val fromUserId = item?.fromUserId
            // Thumbnail avatars are stored in buckets of userId % 10000
            val avatarUrl = SPUtils.getInstance().getString("avatarThumbHead") + File.separator +
                    ((fromUserId ?: "0").toIntOrNull() ?: 0) % 10000 + File.separator +
                    (fromUserId ?: "") + ".jpg"
            LogUtils.d("avatar==>$avatarUrl")
            ImageUtils.loadAvatar(
                context,
                fromUserId ?: "",
                avatarUrl,
                ivAvatar
            )

        }
        val tvContent = holder.getViewOrNull<HttpTextView>(R.id.tv_content)
        tvContent?.apply {
            LogUtils.d("resId===>text0=" + item?.content)
            val isAddEmoji = true
            // The span may be null, and each branch below falls back to an empty string in that
            // case.
            val span = HtmlUtils.transform200SpanString(item?.content, isAddEmoji)
            // Type 10 messages are drawn in grey unless they turn out to be invitations.
            if (item?.type == 10) {
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.ff86909c
                    )
                )
                var isInvite = false
                if (item?.objectId != null) {
                    val objectId = item?.objectId
                    if (objectId != null && objectId.isNotEmpty()) {
                        // An invitation is recognised only when objectId contains all three
                        // substrings "userIds", "userNames" and "isInvite"; it gets the main
                        // colour and plain text, without link handling or a long-click listener.
                        if (objectId.contains("userIds") && objectId.contains("userNames")) {
                            if (objectId.contains("isInvite")){
                                isInvite = true
                                setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.main_color
                                    )
                                )
                                text = span?.toString() ?: ""
                            }

                        }
                    }
                }
                if (!isInvite) {
                    setUrlText(span?.toString() ?: "")
                    // Long presses on the text are forwarded to the row, so the row's own
                    // long-click handling also runs from the text view.
                    setOnLongClickListener { view ->
                        holder.itemView.performLongClick()
                    }
                }


            } else {
                // The span is set first and then read back from the view, so setUrlText receives
                // the text exactly as the view holds it.
                setText(span)
                val text = this.getText()
                setUrlText(text)
                setOnLongClickListener { view ->
                    holder.itemView.performLongClick()
                }
            }

        }

        val tvTime = holder.getViewOrNull<TextView>(R.id.tv_time)
        tvTime?.let {
            it.text = TimeUtils.getFriendlyTimeDesc(context, item?.timeSend ?: 0)
            // A tick is shown only on the user's own messages with messageState 1. Every other row
            // has its drawables cleared, which keeps a recycled view from showing the previous
            // message's tick.
            if (item?.isMySend == true && item.messageState == 1) {
                it.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    when (item.type) {
                        // Types 8, 9, 905 and 401 use the grey tick variants; all other types use
                        // the regular ones.
                        8,
                        9,
                        905,
                        401 ->
                            if (item.isSendRead) {
                                ContextCompat.getDrawable(
                                    context,
                                    R.mipmap.send_read_gray
                                )
                            } else {
                                ContextCompat.getDrawable(
                                    context,
                                    R.mipmap.send_ok_gray
                                )
                            }

                        else -> if (item.isSendRead) {
                            ContextCompat.getDrawable(
                                context,
                                R.mipmap.send_read
                            )
                        } else {
                            ContextCompat.getDrawable(
                                context,
                                R.mipmap.send_ok
                            )
                        }
                    },
                    null
                )

            } else {
                it.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            }
        }
        LogUtils.d(
            "item?.isMySend==>" +
                    item?.isMySend +
                    " item?.isGroup==>" +
                    item?.isGroup +
                    " item.messageState==》" +
                    item?.messageState
        )
        if (item?.isMySend == true) {
            val ivFail = holder.getViewOrNull<ImageView>(R.id.iv_fail)
            ivFail?.let {
                // The failure icon appears only when messageState is 2.
                ivFail.visibility =
                    if (item.messageState == 2) View.VISIBLE else View.GONE
            }
        } else {
            // Only incoming one-to-one messages that are not yet marked get a read broadcast.
            // isSendRead is set before sending, so later binds of the same message skip this
            // block.
            if (item != null && (!item.isSendRead) && !item.isGroup) {
                val readIntent = Intent()
                readIntent.action = "com.weltario.sxchatappRead"
                val bundle = Bundle()
                bundle.putString("packetId", item.packetId)
                bundle.putBoolean("isGroup", item.isGroup)
                bundle.putString("friendId", item.fromUserId)
                bundle.putString("fromUserName", item.toUserName)
                bundle.putString("serviceId", item.serviceId)
                readIntent.putExtras(bundle)
                item.isSendRead = true
                context.sendBroadcast(readIntent)
            }
        }

        //群聊名称
        if (item?.isGroup == true && !item.isMySend) {
            // The sender name appears only on other members' messages in group chats.
            val tv_name = holder.getViewOrNull<TextView>(R.id.tv_name)
            tv_name?.let {
                // Only types 1, 8, 9 and 401 show the name; all other types hide it.
                if (intArrayOf(1, 8, 9, 401).contains(item.type)) {
                    tv_name.visibility = View.VISIBLE
                    LogUtils.d("friend.getRoomId()+toUserId==??" + item.toUserId + "==" + item.fromUserId)
                    // The lookup key is the two ids joined together, e.g. toUserId "r1" and
                    // fromUserId "u2" give "r1u2"; when that stored name is null or empty, the
                    // message's own fromUserName is used.
                    val fromUserName = PreferenceUtils.getString(context, item.toUserId + item.fromUserId)
                    tv_name.text = if (fromUserName.isNullOrEmpty()) {
                        item.fromUserName
                    } else {
                        fromUserName
                    }
                    LogUtils.d("fromUserName==>" + fromUserName + "==" + item.fromUserName)
                } else {
                    tv_name.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 是否超过最大宽
     */
    private fun isOverWidth(context: Context, timeWidth: Int): Boolean {
        // Example: on a screen where 260dp comes to 780px, a timeWidth of 800 gives 780 - 800 <=
        // 0, so the result is true.
        val maxWidth = AutoSizeUtils.dp2px(context, 260f)
        return maxWidth - timeWidth <= 0;
    }


    /**
     * 获取指定行宽度
     *
     * @return int 宽度
     */
    private fun getContentLineWidth(textView: TextView, line: Int): Int {

        // TextView.getLayout() returns null until the view has been laid out, so this method must
        // only be called after layout.
        val layout: Layout = textView.layout;
        layout.getLineStart(line)
        // The fractional line width is truncated, e.g. 123.7 becomes 123.
        return layout.getLineWidth(line).toInt()
    }

}
