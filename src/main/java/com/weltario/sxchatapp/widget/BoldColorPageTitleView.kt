/*
 * A pager title that makes the selected tab look bold by stroking the outline of each glyph, and
 * goes back to a plain fill when the tab is deselected.
 */
package com.weltario.sxchatapp.widget

import android.content.Context
import android.graphics.Paint

import com.weltario.sxchatapp.widget.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class BoldColorPageTitleView(context: Context) : ColorTransitionPagerTitleView(context) {

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        // A 0.6 px stroke around each glyph thickens the text without switching to a bold
        // typeface.
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = 0.6F
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = 0f
    }

}
