/*
 * Renders a chat message list and picks one of several row layouts for each message.
 * getItemViewType turns each message's numeric type, and whether the login user sent it, into a
 * ChatHolderType ordinal. onCreateViewHolder turns that ordinal into a holder class with a left or
 * right layout. onBindViewHolder calls setData on every holder and then the matching bindData. The
 * sender test appears in both getItemViewType and onBindViewHolder and must stay identical, or a
 * row could be inflated for one side and bound as the other.
 */
package com.weltario.sxchatapp.ui.fragments.chat

import android.content.Context
import android.view.ViewGroup

import com.chad.library.adapter4.BaseQuickAdapter
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.enums.ChatHolderType.*
import com.weltario.sxchatapp.im.entity.ChatMessage
import com.weltario.sxchatapp.ui.fragments.chat.holder.BaseChatHolder
import com.weltario.sxchatapp.ui.fragments.chat.holder.ChatCallHolder
import com.weltario.sxchatapp.ui.fragments.chat.holder.ChatCardHolder
import com.weltario.sxchatapp.ui.fragments.chat.holder.ChatHistoryHolder
import com.weltario.sxchatapp.ui.fragments.chat.holder.ChatImageHolder
import com.weltario.sxchatapp.ui.fragments.chat.holder.ChatNewLoginHolder
import com.weltario.sxchatapp.ui.fragments.chat.holder.ChatReplyHolder
import com.weltario.sxchatapp.ui.fragments.chat.holder.ChatRoomNoticeHolder
import com.weltario.sxchatapp.ui.fragments.chat.holder.ChatSystemHolder
import com.weltario.sxchatapp.ui.fragments.chat.holder.ChatTextLeftHolder
import com.weltario.sxchatapp.ui.fragments.chat.holder.ChatTextRightHolder
import com.weltario.sxchatapp.ui.fragments.chat.holder.ChatVideoHolder
import com.weltario.sxchatapp.ui.fragments.chat.holder.ChatVoiceHolder

class ChatAdapter(loginUserId: String, isGroup: Boolean = false) :
    BaseQuickAdapter<ChatMessage, BaseChatHolder>() {
    private var isGroup = false
    /**
     * Compared against each message's fromUserId to decide which side the message is drawn on.
     */
    private var mLoginUserId: String
    /**
     * Passed to every holder's setData on each bind; it changes only through setMoreSelect.
     */
    private var isShowMoreSelect = false

    init {
        mLoginUserId = loginUserId
        this.isGroup = isGroup
    }

    /**
     *  根据消息类型和发送方返回视图类型
     */
    override fun getItemViewType(position: Int, list: List<ChatMessage>): Int {
        val chatMessage = list[position]
        // Either condition is enough: a message with isMySend false but fromUserId equal to
        // mLoginUserId is still treated as sent by the user.
        val isMine = chatMessage.isMySend || chatMessage.fromUserId == mLoginUserId
        return when (chatMessage.type) {
            // Three type codes share the text pair; FROM ordinals are for the user's own messages
            // and TO for others, and onCreateViewHolder pairs them with right and left layouts.
            1, 99, 983 -> {
                if (isMine) {
                    VIEW_FROM_TEXT.ordinal
                } else {
                    VIEW_TO_TEXT.ordinal
                }
            }

            2 -> {
                if (isMine) {
                    VIEW_FROM_IMAGE.ordinal
                } else {
                    VIEW_TO_IMAGE.ordinal
                }
            }

            6 -> {
                if (isMine) {
                    VIEW_FROM_VIDEO.ordinal
                } else {
                    VIEW_TO_VIDEO.ordinal
                }
            }

            3 -> {
                if (isMine) {
                    VIEW_FROM_VOICE.ordinal
                } else {
                    VIEW_TO_VOICE.ordinal
                }
            }

            // Codes 45 and 8 both use the card pair.
            45, 8 -> {
                if (isMine) {
                    VIEW_FROM_CARD.ordinal
                } else {
                    VIEW_TO_CARD.ordinal
                }
            }

            // File messages get their own ordinals, but onCreateViewHolder builds the same
            // ChatCardHolder and layouts for them as for cards.
            401, 9 -> {
                if (isMine) {
                    VIEW_FROM_FILE.ordinal
                } else {
                    VIEW_TO_FILE.ordinal
                }
            }

            // Ten type codes all share the media-call pair.
            120, 124, 130,
            103, 104, 113, 114,
            143, 144, 145 -> {
                if (isMine) {
                    VIEW_FROM_MEDIA_CALL.ordinal
                } else {
                    VIEW_TO_MEDIA_CALL.ordinal
                }
            }

            85 -> {
                if (isMine) {
                    VIEW_FROM_CHAT_HISTORY.ordinal
                } else {
                    VIEW_TO_CHAT_HISTORY.ordinal
                }
            }

            94 -> {
                if (isMine) {
                    VIEW_FROM_REPLAY.ordinal
                } else {
                    VIEW_TO_REPLAY.ordinal
                }
            }
            // Code 982 ignores the sender and always maps to one ordinal, which is drawn with the
            // system layout.
            982->{
                VIEW_NEW_LOGIN.ordinal
            }
            905 -> {
                if (isMine) {
                    VIEW_FROM_NOTICE.ordinal
                } else {
                    VIEW_TO_NOTICE.ordinal
                }
            }

            else -> {
                // Any code not listed falls back to the system tip row, which onCreateViewHolder
                // reaches through its final return rather than an explicit check.
                VIEW_SYSTEM_TIP.ordinal
            }
        }
    }

    /**
     * Only rows bound after this call see the new value; rows already on screen keep their old
     * state until they are bound again.
     */
    fun setMoreSelect(isSelect: Boolean) {
        this.isShowMoreSelect = isSelect
    }

    override fun onBindViewHolder(holder: BaseChatHolder, position: Int, item: ChatMessage?) {
        // A null item throws NullPointerException here.
        val chatMessage = item!!
        val isMine = chatMessage.isMySend || chatMessage.fromUserId == mLoginUserId
        // Stores the bound message on the row view so it can be read back from the view.
        holder.itemView.tag = chatMessage
        // Every holder gets setData with the multi-select flag first; holders that match none of
        // the checks below get setData only.
        holder.setData(context, holder, position, chatMessage, isShowMoreSelect)
        // isMine comes from the same test as in getItemViewType, so it agrees with the side of the
        // layout the holder was created with.
        if (holder is ChatImageHolder) {
            holder.bindData(context, isMine,holder, position, chatMessage)
        }
        if (holder is ChatVideoHolder) {
            holder.bindData(context, isMine,holder, position, chatMessage)
        }
        if (holder is ChatCardHolder) {
            holder.bindData(context, isMine,holder, position, chatMessage)
        }
        if (holder is ChatVoiceHolder) {
            holder.bindData(context, isMine,holder, position, chatMessage)
        }
        if (holder is ChatReplyHolder) {
            holder.bindData(context, isMine,holder,  position, chatMessage)
        }
        if (holder is ChatNewLoginHolder) {
            holder.bindData(context, isMine,holder,  position, chatMessage)
        }
        if (holder is ChatRoomNoticeHolder) {
            holder.bindData(context, isMine,holder, position, chatMessage)
        }
        if (holder is ChatHistoryHolder) {
            holder.bindData(context, isMine,holder, position, chatMessage)
        }
        if (holder is ChatCallHolder) {
            holder.bindData(context, isMine,holder, position, chatMessage)
        }
        if (holder is ChatSystemHolder) {
            // The system holder gets no position or sender flag, in line with its view types
            // ignoring the sender.
            holder.bindData(context, chatMessage)
        }
    }

    /**
     * Each ordinal maps to one holder class and one layout; FROM types use right-side layouts with
     * true as the third argument, and TO types use left-side layouts with false. Example: a type 2
     * message from another user gives VIEW_TO_IMAGE, which produces a ChatImageHolder on
     * item_chat_left_image with false.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseChatHolder {
        if (viewType == VIEW_TO_TEXT.ordinal) {
            return ChatTextLeftHolder(R.layout.item_chat_left_text, parent)
        }
        if (viewType == VIEW_FROM_TEXT.ordinal) {
            return ChatTextRightHolder(R.layout.item_chat_right_text, parent)
        }
        // New-login rows reuse the system layout but are bound by ChatNewLoginHolder.
        if (viewType== VIEW_NEW_LOGIN.ordinal){
            return ChatNewLoginHolder(R.layout.item_chat_system, parent)
        }
        // Both notice directions use ChatRoomNoticeHolder and differ only in layout.
        if (viewType == VIEW_FROM_NOTICE.ordinal) {
            return ChatRoomNoticeHolder(R.layout.item_chat_right_notice, parent)
        }
        if (viewType == VIEW_TO_NOTICE.ordinal) {
            return ChatRoomNoticeHolder(R.layout.item_chat_left_notice, parent)
        }

        if (viewType == VIEW_TO_IMAGE.ordinal) {
            return ChatImageHolder(R.layout.item_chat_left_image, parent, false)
        }
        if (viewType == VIEW_FROM_IMAGE.ordinal) {
            return ChatImageHolder(R.layout.item_chat_right_image, parent, true)
        }
        if (viewType == VIEW_TO_VIDEO.ordinal) {
            return ChatVideoHolder(R.layout.item_chat_left_video, parent, false)
        }
        if (viewType == VIEW_FROM_VIDEO.ordinal) {
            return ChatVideoHolder(R.layout.item_chat_right_video, parent, true)
        }
        // File and card types from the same side share one holder and one layout.
        if (viewType == VIEW_TO_FILE.ordinal || viewType == VIEW_TO_CARD.ordinal) {
            return ChatCardHolder(R.layout.item_chat_left_card, parent, false)
        }
        if (viewType == VIEW_FROM_FILE.ordinal || viewType == VIEW_FROM_CARD.ordinal) {
            return ChatCardHolder(R.layout.item_chat_right_card, parent, true)
        }
        if (viewType == VIEW_TO_VOICE.ordinal) {
            return ChatVoiceHolder(R.layout.item_chat_left_voice, parent, false)
        }
        if (viewType == VIEW_FROM_VOICE.ordinal) {
            return ChatVoiceHolder(R.layout.item_chat_right_voice, parent, true)
        }

        if (viewType == VIEW_TO_REPLAY.ordinal) {
            return ChatReplyHolder(R.layout.item_chat_left_reply, parent, false)
        }
        if (viewType == VIEW_FROM_REPLAY.ordinal) {
            return ChatReplyHolder(R.layout.item_chat_right_reply, parent, true)
        }

        if (viewType == VIEW_FROM_CHAT_HISTORY.ordinal) {
            return ChatHistoryHolder(R.layout.item_chat_right_history, parent, true)
        }
        if (viewType == VIEW_TO_CHAT_HISTORY.ordinal) {
            return ChatHistoryHolder(R.layout.item_chat_left_history, parent, false)
        }
        if (viewType == VIEW_FROM_MEDIA_CALL.ordinal) {
            return ChatCallHolder(R.layout.item_chat_right_call, parent, true)
        }
        if (viewType == VIEW_TO_MEDIA_CALL.ordinal) {
            return ChatCallHolder(R.layout.item_chat_left_call, parent, false)
        }

        // VIEW_SYSTEM_TIP and any ordinal not matched above end here.
        return ChatSystemHolder(R.layout.item_chat_system, parent)
    }

}
