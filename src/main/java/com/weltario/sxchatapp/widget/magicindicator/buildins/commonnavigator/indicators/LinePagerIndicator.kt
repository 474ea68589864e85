/*
 * Draws one rounded line along the bottom edge, placed by interpolating between the current
 * title's position and the next one's, as CommonNavigator supplies them. Only onPageScrolled moves
 * or recolours it; the selection and scroll-state callbacks do nothing, so the line stays where
 * the last scroll event left it.
 */
package com.weltario.sxchatapp.widget.magicindicator.buildins.commonnavigator.indicators

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import com.weltario.sxchatapp.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.weltario.sxchatapp.widget.magicindicator.buildins.commonnavigator.abs.PositionData
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * A line at the bottom under the selected title: as wide as the title (MODE_MATCH_EDGE) or as its
 * text (MODE_WRAP_CONTENT). While the pager scrolls it slides towards the next title, its colour
 * going from one of colors to the next.
 */
class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {
    companion object {
        const val MODE_MATCH_EDGE = 0
        const val MODE_WRAP_CONTENT = 1
    }

    var mode = MODE_MATCH_EDGE
    var roundRadius = 0f
    var colors: List<Int> = emptyList()
    /**
     * Fixed at 3 dp; the line runs from the view's height minus this down to the bottom.
     */
    private val lineHeight = AutoSizeUtils.dp2px(context, 3f).toFloat()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val evaluator = ArgbEvaluator()
    private var positions: List<PositionData> = emptyList()

    /** Where the line is drawn. */
    val lineRect = RectF()

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positions = dataList
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // There are no positions before the first layout, so nothing is placed yet.
        if (positions.isEmpty()) return
        val current = positions[position.coerceIn(0, positions.size - 1)]
        // Clamping makes the last page its own next page, so at the end the line stays put.
        val next = positions[(position + 1).coerceIn(0, positions.size - 1)]
        val wrap = mode == MODE_WRAP_CONTENT
        val left = if (wrap) current.contentLeft else current.left
        val right = if (wrap) current.contentRight else current.right
        val nextLeft = if (wrap) next.contentLeft else next.left
        val nextRight = if (wrap) next.contentRight else next.right
        // Linear interpolation: a left of 0 moving to a next left of 300 gives 75 at offset 0.25.
        lineRect.set(
            left + (nextLeft - left) * positionOffset, height - lineHeight,
            right + (nextRight - right) * positionOffset, height.toFloat()
        )
        if (colors.isNotEmpty()) {
            // Colours cycle by page; e.g. with two colours, page 2 blends from the first towards
            // the second.
            paint.color = evaluator.evaluate(positionOffset, colors[position % colors.size], colors[(position + 1) % colors.size]) as Int
        }
        invalidate()
    }

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onDraw(canvas: Canvas) {
        // lineRect is empty until the first scroll event, so nothing shows before then.
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint)
    }
}
