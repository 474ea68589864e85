/*
 * Stands in for XPopup's (com.lxj:xpopup, not served) InputConfirmPopupView: the confirm card with an
 * input field (pre-filled text and hint); confirm hands the trimmed text to the listener, then closes.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {
    private final EditText editText;
    private OnInputConfirmListener inputConfirmListener;

    public InputConfirmPopupView(@NonNull Context context) {
        super(context);
        editText = new EditText(context);
        card.addView(editText, card.getChildCount() - 1, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setInput(CharSequence inputContent, CharSequence hint, OnInputConfirmListener listener) {
        editText.setText(inputContent);
        editText.setHint(hint);
        inputConfirmListener = listener;
    }

    @Override
    protected void onConfirmClick() {
        if (inputConfirmListener != null) inputConfirmListener.onConfirm(editText.getText().toString().trim());
        dismiss();
    }
}
