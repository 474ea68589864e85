/* Stands in for XPopup's (com.lxj:xpopup, not served) BottomListPopupView: a list at the bottom of the screen. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {
    private final View list;

    public BottomListPopupView(@NonNull Context context, CharSequence title, String[] data, int[] iconIds,
                               OnSelectListener listener) {
        super(context);
        list = ListContent.build(this, title, data, iconIds, listener);
    }

    @Override
    protected View createImplView() {
        return list;
    }
}
