/*
 * Stands in for XPopup's (com.lxj:xpopup, not served) SimpleCallback: an XPopupCallback whose methods
 * do nothing, for callers that override only what they need. Java, because the app overrides
 * onDismiss with both a nullable and a non-null parameter.
 */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback implements XPopupCallback {
    @Override
    public void onDismiss(BasePopupView popupView) {
    }
}
