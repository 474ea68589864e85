/*
 * CommonNavigator calls onPositionDataProvide on each layout and the page callbacks as the pager
 * moves; the positions are in the title row's coordinates, with contentLeft and contentRight
 * marking the text inside each title.
 */
package com.weltario.sxchatapp.widget.magicindicator.buildins.commonnavigator.abs

/**
 * The mark under the titles: it gets where each title lies and follows the pager.
 */
interface IPagerIndicator {
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

    fun onPageSelected(position: Int)

    fun onPageScrollStateChanged(state: Int)

    fun onPositionDataProvide(dataList: List<PositionData>)
}

/** A title's bounds, and the left and right of its text. */
data class PositionData(
    val left: Int, val top: Int, val right: Int, val bottom: Int,
    val contentLeft: Int, val contentRight: Int
)
