/*
 * Binds a voice message to a bubble whose layout depends on who sent it, and animates it while
 * VoicePlayer plays. fillData chooses and inflates the layout, toggle starts playback and a
 * repeating tick, and the player's completion callback, posted to the UI thread, ends the
 * animation through stopAnim. playing, frame and startTime are the state the tick shares with the
 * other methods; rebinding or detaching the view stops the animation first.
 */
package com.weltario.sxchatapp.widget

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.weltario.sxchatapp.R
import com.weltario.sxchatapp.databinding.ViewVoiceAnimBinding
import com.weltario.sxchatapp.databinding.ViewVoiceAnimRightBinding
import com.weltario.sxchatapp.im.entity.ChatMessage
import com.weltario.sxchatapp.utils.VoicePlayer
import java.io.File

/**
 * The voice message bubble: the voice's length, a progress bar and a sound icon, on the right for
 * the user's own messages (view_voice_anim_right) and on the left for others' (view_voice_anim).
 * A tap plays the voice through VoicePlayer (the local file if it is there, else its URL), with the
 * icon animating and the bar following; a second tap stops it.
 */
class VoiceAnimView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var message: ChatMessage? = null
    /**
     * Null until the first message, so the first fillData always inflates a layout.
     */
    private var isRight: Boolean? = null
    private var icon: ImageView? = null
    private var timeText: TextView? = null
    private var seekBar: XSeekBar? = null
    private var playing = false
    private var frame = 0
    private var startTime = 0L

    init {
        setOnClickListener { toggle() }
    }

    fun fillData(message: ChatMessage?) {
        // A recycled bubble may still be animating for its previous message; that animation stops
        // before the rebind.
        if (playing) stopAnim()
        this.message = message
        message ?: return
        val right = message.isMySend
        // Inflates only when the side changes, so a message from the same side as the last one
        // reuses the views.
        if (right != isRight) {
            removeAllViews()
            val inflater = LayoutInflater.from(context)
            if (right) {
                val b = ViewVoiceAnimRightBinding.inflate(inflater, this, true)
                icon = b.voiceAnimIvLeft; timeText = b.voiceTimeTvLeft; seekBar = b.voiceSeekbar
            } else {
                val b = ViewVoiceAnimBinding.inflate(inflater, this, true)
                icon = b.voiceAnimIvLeft; timeText = b.voiceTimeTvLeft; seekBar = b.voiceSeekbar
                b.voiceAnimIvRight.visibility = View.GONE
                b.voiceTimeTvRight.visibility = View.GONE
            }
            isRight = right
        }
        timeText?.text = "${message.timeLen}\""
        // The bar's max is timeLen times 1000, the same milliseconds the tick writes as elapsed
        // time; timeLen 5 gives 5000, and 0 still gives 1.
        seekBar?.max = maxOf(1, message.timeLen * 1000)
        resetIcon()
    }

    private fun toggle() {
        val msg = message ?: return
        if (playing) {
            VoicePlayer.instance().stop()
            return
        }
        // Uses the local file when it exists, else a non-empty content string; with neither, the
        // tap does nothing.
        val source = msg.filePath?.takeIf { File(it).exists() } ?: msg.content?.takeIf { it.isNotEmpty() } ?: return
        playing = true
        startTime = SystemClock.uptimeMillis()
        post(tick)
        // Comparing message with msg keeps a callback for an earlier message from stopping the
        // animation after the view was rebound to another one.
        VoicePlayer.instance().play(source) { post { if (message === msg) stopAnim() } }
    }

    private val tick = object : Runnable {
        override fun run() {
            if (!playing) return
            // Cycles through the three frames every 300 ms and re-posts itself until playing turns
            // false.
            frame = (frame + 1) % 3
            icon?.setImageResource((if (isRight == true) rightFrames else leftFrames)[frame])
            seekBar?.progress = (SystemClock.uptimeMillis() - startTime).toInt()
            postDelayed(this, 300)
        }
    }

    private fun stopAnim() {
        playing = false
        // Removing the pending tick keeps it from drawing a frame over the reset icon.
        removeCallbacks(tick)
        resetIcon()
    }

    private fun resetIcon() {
        frame = 0
        seekBar?.progress = 0
        icon?.setImageResource(if (isRight == true) R.drawable.voice_play_right else R.drawable.voice_play_left)
    }

    override fun onDetachedFromWindow() {
        if (playing) stopAnim()
        super.onDetachedFromWindow()
    }

    private companion object {
        val leftFrames = intArrayOf(R.drawable.voice_paly_left_1, R.drawable.voice_paly_left_2, R.drawable.voice_paly_left_3)
        val rightFrames = intArrayOf(R.drawable.voice_paly_right_1, R.drawable.voice_paly_right_2, R.drawable.voice_paly_right_3)
    }
}
