/*
 * Gives a ConstraintLayout a fixed rounded-rectangle background as soon as it is built, whichever
 * constructor is used; no attributes are read, so the shape and fill are set only in code.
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

class ChatLeftConstraintLayout : ConstraintLayout {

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
        // 8dp is turned into pixels through AutoSize, so the corner radius follows its density
        // adaptation.
        val dp = AutoSizeUtils.dp2px(context, 8f).toFloat()
        // Radii come as x,y pairs for top-left, top-right, bottom-right and bottom-left; the first
        // three corners get the 8dp value, while bottom-left gets a fixed pair that dp2px does not
        // scale.
        val outerRadius = floatArrayOf(dp, dp, dp, dp, dp, dp, -15f, -15f)
        val drawable = ShapeDrawable(
            RoundRectShape(
                outerRadius,
                RectF(0f, 0f, 0f, 0f),
                floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
            )
        )
        drawable.paint.color = Color.parseColor("#fff6f6f6")
        background = drawable
    }
}
