/*
 * CommonNavigator calls onSelected on one title and onDeselected on all the others at each
 * selection, and calls onLeave and onEnter with the same positionOffset while scrolling.
 */
package com.weltario.sxchatapp.widget.magicindicator.buildins.commonnavigator.abs

/**
 * A title of the navigator. While the pager scrolls from one page to the next, the title being
 * left gets onLeave and the next one onEnter, with the fraction scrolled.
 */
interface IPagerTitleView {
    fun onSelected(index: Int, totalCount: Int)

    fun onDeselected(index: Int, totalCount: Int)

    fun onLeave(index: Int, totalCount: Int, leavePercent: Float)

    fun onEnter(index: Int, totalCount: Int, enterPercent: Float)
}
