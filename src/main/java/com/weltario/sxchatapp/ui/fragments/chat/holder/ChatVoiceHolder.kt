/*
 * Binds a voice message by fetching the VoiceAnimView under voice_view and passing it the item.
 * All filling of that view happens in VoiceAnimView.fillData. The other fields are public and are
 * not set by bindData.
 */
package com.weltario.sxchatapp.ui.fragments.chat.holder

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.im.entity.ChatMessage
import com.weltario.sxchatapp.widget.VoiceAnimView
import kotlinx.coroutines.Job

/**
 * 语音消息Item
 */
class ChatVoiceHolder(resId: Int, parent: ViewGroup, isMySend: Boolean) : BaseChatHolder(resId, parent) {
    private var isMySend: Boolean = isMySend
    var ivAudio: ImageView? = null //音频控件
    var mSeekBar: SeekBar? = null //进度条
    var job: Job? = null
    var mTextView: TextView? = null

    var isPlayProgress = false //是否启动进度条

    fun bindData(context: Context, isMine: Boolean, holder: BaseChatHolder, position: Int, item: ChatMessage?) {
        val voice_view = holder.getView<VoiceAnimView>(R.id.voice_view)
        // The item is passed as given, including null.
        voice_view?.fillData(item)
    }
}
