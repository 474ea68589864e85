/*
 * Stands in for XPopup's (com.lxj:xpopup, not served) ConfirmPopupView: a centred card with a title,
 * a content text and cancel / confirm buttons, built in code. An empty title or content is hidden,
 * empty button texts read 取消 / 确定; a button calls its listener, then the popup closes. Links
 * (clickable spans) in a spanned content can be tapped.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    protected final LinearLayout card;
    private final TextView titleView;
    private final TextView contentTextView;
    private final TextView cancelView;
    private final TextView confirmView;
    protected OnConfirmListener confirmListener;
    protected OnCancelListener cancelListener;

    public ConfirmPopupView(@NonNull Context context) {
        super(context);
        card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(dp(20), dp(20), dp(20), dp(8));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(12));
        card.setBackground(bg);
        titleView = text(context, 18, Color.BLACK);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        contentTextView = text(context, 15, 0xFF555555);
        contentTextView.setPadding(0, dp(12), 0, dp(12));
        card.addView(titleView);
        card.addView(contentTextView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        cancelView = text(context, 16, 0xFF666666);
        confirmView = text(context, 16, 0xFF1E88E5);
        cancelView.setPadding(dp(16), dp(12), dp(16), dp(12));
        confirmView.setPadding(dp(16), dp(12), dp(16), dp(12));
        cancelView.setText("取消");
        confirmView.setText("确定");
        cancelView.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        });
        confirmView.setOnClickListener(v -> onConfirmClick());
        buttons.addView(cancelView);
        buttons.addView(confirmView);
        card.addView(buttons);
    }

    protected void onConfirmClick() {
        if (confirmListener != null) confirmListener.onConfirm();
        dismiss();
    }

    @Override
    protected View createImplView() {
        // The card built in code always becomes the content, so a subclass that overrides
        // getImplLayoutId() gets no effect here. XPopup's ConfirmPopupView inflates its layout and
        // lets a custom layout replace it.
        contentView = card;
        return card;
    }

    @Override
    protected FrameLayout.LayoutParams implLayoutParams(View impl) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                (int) (getResources().getDisplayMetrics().widthPixels * 0.8f), LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        return params;
    }

    public void setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    public void setTitleContent(CharSequence title, CharSequence content) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        contentTextView.setText(content);
        contentTextView.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        if (content instanceof Spanned && ((Spanned) content).getSpans(0, content.length(), ClickableSpan.class).length > 0) {
            contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void setButtons(CharSequence cancelText, CharSequence confirmText, boolean isHideCancel) {
        if (!TextUtils.isEmpty(cancelText)) cancelView.setText(cancelText);
        if (!TextUtils.isEmpty(confirmText)) confirmView.setText(confirmText);
        cancelView.setVisibility(isHideCancel ? GONE : VISIBLE);
    }

    public TextView getContentTextView() {
        return contentTextView;
    }

    private TextView text(Context context, int sp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }
}
