/* Stands in for XPopup's (com.lxj:xpopup, not served) CenterListPopupView: a list in the middle of the screen. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Rows are plain TextViews that ListContent builds up front, not a RecyclerView list as in XPopup.
 */
public class CenterListPopupView extends CenterPopupView {
    private final View list;

    public CenterListPopupView(@NonNull Context context, CharSequence title, String[] data,
                               OnSelectListener listener) {
        super(context);
        list = ListContent.build(this, title, data, null, listener);
    }

    @Override
    protected View createImplView() {
        contentView = list;
        return list;
    }

    @Override
    protected FrameLayout.LayoutParams implLayoutParams(View impl) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                (int) (getResources().getDisplayMetrics().widthPixels * 0.8f), LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        return params;
    }
}
