/*
 * Binds a call-record row: the text comes from StringUtils.getAudioMessageContent, and the icon is
 * chosen by the call type and by which side sent the message.
 */
package com.weltario.sxchatapp.ui.fragments.chat.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.im.entity.ChatMessage
import com.weltario.sxchatapp.utils.StringUtils

/**
 * isMySend is fixed for the holder's lifetime and selects the white icons for one's own rows and
 * the main-coloured icons otherwise.
 */
class ChatCallHolder(resId: Int, parent: ViewGroup, private var isMySend: Boolean) :
    BaseChatHolder(resId, parent) {


    fun bindData(
        context: Context,
        isMine: Boolean,
        holder: BaseChatHolder,
        position: Int,
        item: ChatMessage?
    ) {
        holder.getViewOrNull<AppCompatTextView>(R.id.tv_content_call)?.apply {
            text = StringUtils.getAudioMessageContent(item)
        }
        holder.getViewOrNull<AppCompatImageView>(R.id.iv_content)?.apply {
            when (item?.type) {
                // Types 103 and 104 get the audio icon, and types 113 and 114 get the video icon.
                103, 104 -> {
                    setImageResource(if (isMySend) R.mipmap.call_audio_white else R.mipmap.call_audio_main)
                    visibility = View.VISIBLE
                }

                113, 114 -> {
                    setImageResource(if (isMySend) R.mipmap.call_video_white else R.mipmap.call_video_main)
                    visibility = View.VISIBLE
                }

                else -> {
                    // Any other type hides the icon, so a recycled row does not keep its previous
                    // icon.
                    visibility = View.GONE
                }
            }
        }
    }
}
