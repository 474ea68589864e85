/*
 * Stands in for XPopup's (com.lxj:xpopup, not served) AttachListPopupView: a list shown just below the
 * Builder's atView (aligned to its right edge when the view is on the right half of the screen),
 * without dimming the screen.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends BasePopupView {
    private final View list;

    public AttachListPopupView(@NonNull Context context, String[] data, int[] iconIds, OnSelectListener listener) {
        super(context);
        setBackgroundColor(Color.TRANSPARENT);
        list = ListContent.build(this, null, data, iconIds, listener);
        list.setElevation(dp(4));
    }

    @Override
    protected View createImplView() {
        return list;
    }

    @Override
    protected FrameLayout.LayoutParams implLayoutParams(View impl) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.START;
        return params;
    }

    @Override
    protected void onShown() {
        // The layer's position on screen is only known once its window is laid out.
        post(() -> {
            View anchor = popupInfo.atView;
            // Without an atView this stub leaves the list at the top-left of the screen, and with
            // one it always places the list below the view. XPopup requires an atView for an
            // attach popup and can show the list above the view when there is no room below.
            if (anchor == null) return;
            int[] at = new int[2];
            int[] me = new int[2];
            anchor.getLocationOnScreen(at);
            getLocationOnScreen(me);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) list.getLayoutParams();
            params.topMargin = at[1] - me[1] + anchor.getHeight();
            if (at[0] + anchor.getWidth() / 2 > getWidth() / 2) {
                params.gravity = Gravity.TOP | Gravity.END;
                params.rightMargin = Math.max(0, me[0] + getWidth() - at[0] - anchor.getWidth());
            } else {
                params.leftMargin = Math.max(0, at[0] - me[0]);
            }
            list.setLayoutParams(params);
        });
    }
}
