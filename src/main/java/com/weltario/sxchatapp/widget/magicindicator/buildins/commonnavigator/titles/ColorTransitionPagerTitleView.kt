/*
 * Sets a title's text colour from the navigator's callbacks: plain selectedColor or normalColor on
 * selection, and a blend by the scroll fraction while scrolling. Both colours are 0, fully
 * transparent, until they are set.
 */
package com.weltario.sxchatapp.widget.magicindicator.buildins.commonnavigator.titles

import android.animation.ArgbEvaluator
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.weltario.sxchatapp.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * A title in selectedColor when its page is selected and normalColor otherwise, blending from
 * one to the other while the pager scrolls.
 */
open class ColorTransitionPagerTitleView(context: Context) : AppCompatTextView(context), IPagerTitleView {
    var normalColor = 0
    var selectedColor = 0
    private val evaluator = ArgbEvaluator()

    init {
        gravity = Gravity.CENTER
        val padding = AutoSizeUtils.dp2px(context, 10f)
        setPadding(padding, 0, padding, 0)
        isSingleLine = true
        // Each title has a fixed share of the row, so a long one stays on one line and ends in an
        // ellipsis.
        ellipsize = TextUtils.TruncateAt.END
    }

    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(selectedColor)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(normalColor)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float) {
        // The title being left moves from selected to normal as the offset grows, reaching the
        // halfway colour at 0.5.
        setTextColor(evaluator.evaluate(leavePercent, selectedColor, normalColor) as Int)
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float) {
        // The mirror of onLeave, so both titles pass the halfway colour at the same offset.
        setTextColor(evaluator.evaluate(enterPercent, normalColor, selectedColor) as Int)
    }
}
