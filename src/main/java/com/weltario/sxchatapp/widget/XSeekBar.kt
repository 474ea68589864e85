/*
 * A seek bar that never handles touch: onTouchEvent returns false, so a tap goes on to the parent
 * bubble's click listener, and progress changes only from code.
 */
package com.weltario.sxchatapp.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * Progress bar of a voice message (see VoiceAnimView): it follows playback and leaves touches to
 * the bubble, so a tap anywhere on the bubble plays the voice.
 */
class XSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = false
}
