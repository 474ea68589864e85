/* Stands in for XPopup's (com.lxj:xpopup, not served) listener of the input dialog: gets the trimmed text. */
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
