/*
 * Stands in for XPopup's (com.lxj:xpopup, not served) CenterPopupView: the content sits in the middle
 * of the dimmed screen; the protected field contentView is the content's root view.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {
    protected View contentView;

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected View createImplView() {
        contentView = super.createImplView();
        return contentView;
    }
}
