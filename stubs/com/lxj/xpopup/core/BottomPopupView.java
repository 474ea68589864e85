/*
 * Stands in for XPopup's (com.lxj:xpopup, not served) BottomPopupView: the content spans the width at
 * the bottom of the dimmed screen, getPopupHeight() px high when that is set.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams implLayoutParams(View impl) {
        FrameLayout.LayoutParams params = super.implLayoutParams(impl);
        params.width = LayoutParams.MATCH_PARENT;
        if (getPopupHeight() > 0) params.height = getPopupHeight();
        params.gravity = Gravity.BOTTOM;
        return params;
    }
}
