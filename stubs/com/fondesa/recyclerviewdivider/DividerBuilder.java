/*
 * Stands in for RecyclerViewDivider's (com.fondesa:recycler-view-divider, not served) builder: the
 * divider's size in px (1dp unless set), its colour (light grey unless set) or none (asSpace), and
 * whether a divider also goes before the first and after the last item.
 */
package com.fondesa.recyclerviewdivider;

import android.content.Context;
import android.graphics.Color;

public class DividerBuilder {
    int size;
    int color = Color.LTGRAY;
    boolean asSpace;
    boolean showFirst;
    boolean showLast;

    DividerBuilder(Context context) {
        size = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    public DividerBuilder asSpace() {
        asSpace = true;
        return this;
    }

    public DividerBuilder size(int size) {
        this.size = size;
        return this;
    }

    public DividerBuilder color(int color) {
        this.color = color;
        return this;
    }

    public DividerBuilder showFirstDivider() {
        showFirst = true;
        return this;
    }

    public DividerBuilder showLastDivider() {
        showLast = true;
        return this;
    }

    public DividerDecoration build() {
        return new DividerDecoration(this);
    }
}
