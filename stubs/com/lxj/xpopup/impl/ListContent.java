/*
 * Part of the XPopup stand-in (com.lxj:xpopup, not served): the list card that the centre, bottom and
 * attach list popups show. A row tap calls onSelect(index, text), then closes the popup.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Every row is a TextView created up front inside a ScrollView, where XPopup's list popups use a
 * RecyclerView. A row tap here always dismisses the popup after onSelect.
 */
final class ListContent {
    private ListContent() {
    }

    static ScrollView build(BasePopupView popup, CharSequence title, String[] data, int[] iconIds,
                            OnSelectListener listener) {
        Context context = popup.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = row(context, title, pad);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            list.addView(titleView);
        }
        for (int i = 0; data != null && i < data.length; i++) {
            final int index = i;
            TextView item = row(context, data[i], pad);
            if (iconIds != null && i < iconIds.length) {
                item.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                item.setCompoundDrawablePadding(pad / 2);
            }
            item.setOnClickListener(v -> {
                if (listener != null) listener.onSelect(index, data[index]);
                popup.dismiss();
            });
            list.addView(item);
        }
        ScrollView scroll = new ScrollView(context);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        scroll.setBackground(bg);
        scroll.addView(list);
        return scroll;
    }

    private static TextView row(Context context, CharSequence text, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(pad, pad * 3 / 4, pad, pad * 3 / 4);
        return view;
    }
}
