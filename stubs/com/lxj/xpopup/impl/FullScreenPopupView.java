/*
 * Stands in for XPopup's (com.lxj:xpopup, not served) FullScreenPopupView: the content fills the
 * screen on a white layer.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {

    public FullScreenPopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    protected FrameLayout.LayoutParams implLayoutParams(View impl) {
        return new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
