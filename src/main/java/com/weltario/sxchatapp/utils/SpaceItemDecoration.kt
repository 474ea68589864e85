package com.weltario.sxchatapp.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves horizontal px on both sides of each item and vertical px between items; with includeEdge
 * also above the first item and below the last.
 */
class SpaceItemDecoration(
    private val horizontal: Int,
    private val vertical: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = position == state.itemCount - 1
        outRect.left = horizontal
        outRect.right = horizontal
        outRect.top = if (includeEdge && position == 0) vertical else 0
        outRect.bottom = if (!last || includeEdge) vertical else 0
    }
}
