/*
 * Builds the title row and the indicator from an adapter and passes pager events on to them.
 * setAdapter rebuilds both containers and selects the current index again, and every layout pass
 * measures where each title and its text lie and hands those positions to the indicator. Scroll
 * events recolour the title being left and the next one, while selection marks one title selected
 * and all the others deselected.
 */
package com.weltario.sxchatapp.widget.magicindicator

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.weltario.sxchatapp.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.weltario.sxchatapp.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.weltario.sxchatapp.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.weltario.sxchatapp.widget.magicindicator.buildins.commonnavigator.abs.PositionData

/**
 * The adapter's titles side by side, each an equal share of the width, with the adapter's
 * indicator drawn behind them.
 */
class CommonNavigator(context: Context) : FrameLayout(context) {
    private var adapter: CommonNavigatorAdapter? = null
    private val indicatorContainer = FrameLayout(context)
    private val titleContainer = LinearLayout(context)
    private var indicator: IPagerIndicator? = null
    /**
     * The last selected page; it is kept across setAdapter and clamped to the new count.
     */
    private var currentIndex = 0

    init {
        addView(indicatorContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(titleContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setAdapter(adapter: CommonNavigatorAdapter) {
        this.adapter = adapter
        titleContainer.removeAllViews()
        indicatorContainer.removeAllViews()
        for (i in 0 until adapter.getCount()) {
            // Width 0 with weight 1 gives every title the same share; e.g. 3 titles in 900 px get
            // 300 px each.
            titleContainer.addView(adapter.getTitleView(context, i) as View, LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        indicator = adapter.getIndicator(context).also {
            indicatorContainer.addView(it as View, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        // With an empty adapter this selects index 0, which has no title, and title() then returns
        // null.
        onPageSelected(currentIndex.coerceIn(0, maxOf(0, adapter.getCount() - 1)))
        requestLayout()
    }

    /**
     * Null when the index is out of range or the child is not an IPagerTitleView, so callers may
     * pass position + 1 on the last page.
     */
    private fun title(index: Int): IPagerTitleView? = titleContainer.getChildAt(index) as? IPagerTitleView

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val positions = (0 until titleContainer.childCount).map { i ->
            val v = titleContainer.getChildAt(i)
            // A TextView's text is measured with its paint, and any other child counts as all
            // content; e.g. a 300 px title with 120 px of text gives content from 90 to 210 past
            // its left.
            val textWidth = (v as? TextView)?.let { it.paint.measureText(it.text.toString()).toInt() } ?: v.width
            val contentLeft = v.left + (v.width - textWidth) / 2
            PositionData(v.left, v.top, v.right, v.bottom, contentLeft, contentLeft + textWidth)
        }
        indicator?.onPositionDataProvide(positions)
        // Positions can change on every layout, so the line is placed again for the current page
        // with no offset.
        indicator?.onPageScrolled(currentIndex, 0f, 0)
    }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val count = titleContainer.childCount
        title(position)?.onLeave(position, count, positionOffset)
        // On the last page position + 1 has no title, so only onLeave runs.
        title(position + 1)?.onEnter(position + 1, count, positionOffset)
        indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    fun onPageSelected(position: Int) {
        currentIndex = position
        val count = titleContainer.childCount
        for (i in 0 until count) {
            if (i == position) title(i)?.onSelected(i, count) else title(i)?.onDeselected(i, count)
        }
        indicator?.onPageSelected(position)
    }

    fun onPageScrollStateChanged(state: Int) {
        indicator?.onPageScrollStateChanged(state)
    }
}
