/*
 * Holds one navigator as its only child and forwards the three pager callbacks to it, doing
 * nothing while it has none. Nothing here listens to a pager, so the caller has to call these
 * methods.
 */
package com.weltario.sxchatapp.widget.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Tab strip above a pager: shows its navigator and passes it the pager's scroll and selection
 * events, so the titles and the indicator follow the page.
 */
class MagicIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var navigator: CommonNavigator? = null
        set(value) {
            // Setting the same navigator again does nothing; a new one replaces the old view, and
            // null only removes it.
            if (field === value) return
            field?.let { removeView(it) }
            field = value
            value?.let { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
        }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        navigator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    fun onPageSelected(position: Int) {
        navigator?.onPageSelected(position)
    }

    fun onPageScrollStateChanged(state: Int) {
        navigator?.onPageScrollStateChanged(state)
    }
}
