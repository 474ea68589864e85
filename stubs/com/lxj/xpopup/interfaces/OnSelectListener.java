/* Stands in for XPopup's (com.lxj:xpopup, not served) list-row listener: the row's index and text. */
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
