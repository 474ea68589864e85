/*
 * Stands in for XPopup's (com.lxj:xpopup, not served) popup life-cycle callback: the popup calls
 * onDismiss after it has closed.
 */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    /**
     * XPopup's callback also has other hooks, such as onShow.
     */
    void onDismiss(BasePopupView popupView);
}
