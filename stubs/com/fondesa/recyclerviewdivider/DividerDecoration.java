/*
 * Stands in for RecyclerViewDivider's (com.fondesa:recycler-view-divider, not served)
 * DividerDecoration: leaves `size` px between items (between rows and between columns of a grid,
 * spread so that every cell keeps the same width), before the first and after the last row when
 * asked (and then also at the grid's outer columns), and paints those gaps in the colour unless it
 * is a space.
 */
package com.fondesa.recyclerviewdivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int size;
    private final boolean showFirst;
    private final boolean showLast;
    private final Paint paint;
    private final Rect bounds = new Rect();

    DividerDecoration(DividerBuilder builder) {
        size = builder.size;
        showFirst = builder.showFirst;
        showLast = builder.showLast;
        if (builder.asSpace) {
            paint = null;
        } else {
            paint = new Paint();
            paint.setColor(builder.color);
        }
    }

    public static DividerBuilder builder(Context context) {
        return new DividerBuilder(context);
    }

    public void addTo(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(this);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int count = state.getItemCount();
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) lm;
            int spans = grid.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int column = lookup.getSpanIndex(position, spans);
            int row = lookup.getSpanGroupIndex(position, spans);
            int lastRow = lookup.getSpanGroupIndex(count - 1, spans);
            int columnEnd = column + lookup.getSpanSize(position) - 1;
            int start;
            int end;
            if (showFirst) {
                start = size - column * size / spans;
                end = (columnEnd + 1) * size / spans;
            } else {
                start = column * size / spans;
                end = size - (columnEnd + 1) * size / spans;
            }
            int before = row == 0 ? (showFirst ? size : 0) : size;
            int after = row == lastRow && showLast ? size : 0;
            if (grid.getOrientation() == RecyclerView.VERTICAL) {
                outRect.set(start, before, end, after);
            } else {
                outRect.set(before, start, after, end);
            }
            return;
        }
        int before = position == 0 ? (showFirst ? size : 0) : size;
        int after = position == count - 1 && showLast ? size : 0;
        boolean horizontal = lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL;
        if (horizontal) {
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (paint == null || parent.getLayoutManager() == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            canvas.drawRect(bounds.left, bounds.top, bounds.right, top, paint);
            canvas.drawRect(bounds.left, bottom, bounds.right, bounds.bottom, paint);
            canvas.drawRect(bounds.left, top, left, bottom, paint);
            canvas.drawRect(right, top, bounds.right, bottom, paint);
        }
    }
}
