/*
 * Stands in for XPopupExt's (com.lxj:xpopupext, not served) TimePickerPopup: a bottom popup with a
 * date picker (today to start with) and cancel / confirm buttons. A date change calls onTimeChanged,
 * confirm calls onTimeConfirm with the picked date, cancel calls onCancel; both buttons then close it.
 */
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.listener.TimePickerListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerPopup extends BottomPopupView {
    private final LinearLayout content;
    private final DatePicker datePicker;
    private TimePickerListener listener;

    public TimePickerPopup(@NonNull Context context) {
        super(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, "取消", 0xFF666666);
        TextView confirm = button(context, "确定", 0xFF1E88E5);
        View gap = new View(context);
        bar.addView(cancel);
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirm);
        content.addView(bar);
        // A platform DatePicker picks only year, month and day here, while XPopupExt's popup shows
        // its own wheel columns, chosen by its mode.
        datePicker = new DatePicker(context);
        Calendar today = Calendar.getInstance();
        datePicker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> {
                    if (listener != null) listener.onTimeChanged(selectedDate());
                });
        content.addView(datePicker, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        cancel.setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
            dismiss();
        });
        confirm.setOnClickListener(v -> {
            if (listener != null) listener.onTimeConfirm(selectedDate(), v);
            dismiss();
        });
    }

    public TimePickerPopup setTimePickerListener(TimePickerListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected View createImplView() {
        return content;
    }

    private Date selectedDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        return calendar.getTime();
    }

    private TextView button(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), dp(12), dp(16), dp(12));
        return view;
    }
}
