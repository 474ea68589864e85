/*
 * Turns a plain text view into a marquee that keeps scrolling, through settings made once in init
 * and a focus check that always passes.
 */
package com.weltario.sxchatapp.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Single-line text that scrolls for ever, whether or not it has the focus.
 */
class MarqueeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
        // Being selected is one of the states in which TextView runs its marquee; isFocused below
        // covers the other.
        isSelected = true
    }

    /**
     * Always true, so the marquee keeps running while another view holds the real focus.
     */
    override fun isFocused(): Boolean = true
}
