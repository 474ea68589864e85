/*
 * Stands in for XPopupExt's (com.lxj:xpopupext, not served) date picker listener. Java, because the
 * app overrides it with nullable parameters.
 */
package com.lxj.xpopupext.listener;

import android.view.View;

import java.util.Date;

public interface TimePickerListener {
    void onTimeChanged(Date date);

    void onTimeConfirm(Date date, View view);

    void onCancel();
}
