/* Stands in for XPopup's (com.lxj:xpopup, not served) confirm-button listener. */
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
