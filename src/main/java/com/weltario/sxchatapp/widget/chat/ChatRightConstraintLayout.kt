/*
 * Paints a ConstraintLayout with a rounded-rectangle background when it is created, in the same
 * way as the left chat layout but with its own fill colour and a different corner left unrounded.
 */
package com.weltario.sxchatapp.widget.chat

import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import me.jessyan.autosize.utils.AutoSizeUtils

class ChatRightConstraintLayout : ConstraintLayout {

    constructor(context: Context) : super(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        updateBackGround()
    }

    private fun updateBackGround() {
        val dp = AutoSizeUtils.dp2px(context, 8f).toFloat()
        // Pairs run top-left, top-right, bottom-right, bottom-left; bottom-right is 0f, so that
        // corner stays square while the other three take the 8dp radius converted to pixels.
        val outerRadius = floatArrayOf(dp, dp, dp, dp, 0f, 0f, dp, dp)
        val drawable = ShapeDrawable(
            RoundRectShape(
                outerRadius,
                RectF(0f, 0f, 0f, 0f),
                floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
            )
        )
        // The colour string is parsed as ARGB hex, with alpha first.
        drawable.paint.color = Color.parseColor("#ff0157e0")
        background = drawable
    }

    /**
     * Only delegates to ConstraintLayout, so measuring works the same as in the parent class.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
