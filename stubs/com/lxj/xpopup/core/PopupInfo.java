/*
 * Stands in for XPopup's (com.lxj:xpopup, not served) options object. One instance is shared by a
 * Builder and the popups it makes, so options set on the Builder after show() still apply.
 */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean isDestroyOnDismiss = false;
    public int navigationBarColor = 0;
    public View atView;
    public XPopupCallback xPopupCallback;
}
