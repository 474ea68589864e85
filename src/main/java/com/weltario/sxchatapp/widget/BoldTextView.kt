/*
 * A text view whose bold look comes from stroking the glyphs rather than from a bold typeface. XML
 * attributes choose the style and the stroke width, and init applies them through fontStyle.
 */
package com.weltario.sxchatapp.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet

import com.hjq.shape.view.ShapeTextView
import com.weltario.sxchatapp.R

open class BoldTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ShapeTextView(context, attrs, defStyleAttr) {

    private var style = NORMAL
    /**
     * This stays at 0 when the view is built without attributes, so BOLD then draws no extra
     * stroke.
     */
    private var strokeWidth = 0f

    companion object {
        const val NORMAL = 0
        const val BOLD = 1
        const val CUSTOM = 2
    }

    init {
        attrs?.apply {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.BoldTextView)
            style = ta.getInt(R.styleable.BoldTextView_mtv_style, style)
            strokeWidth = ta.getFloat(R.styleable.BoldTextView_mtv_stroke_w, 0.6f)
            val hasAntiAlias = ta.getBoolean(R.styleable.BoldTextView_mtv_show_middle_line, false)
            if (hasAntiAlias) {
                // This replaces the paint's whole flag set with strike-through plus anti-aliasing.
                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                paint.isAntiAlias = true
            }
            ta.recycle()
        }
        fontStyle(style)
    }

    /**
     * Only BOLD gets the stroke, and any other value, CUSTOM included, draws with zero width. The
     * style field itself is not updated here.
     */
    fun fontStyle(style: Int) {
        if (style == BOLD) {
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.strokeWidth = strokeWidth
        } else {
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.strokeWidth = 0f
        }
    }

}
