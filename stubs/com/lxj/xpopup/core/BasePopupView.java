/*
 * Stands in for XPopup's (com.lxj:xpopup, not served) BasePopupView: a full-screen layer shown in its
 * own Dialog window over the current Activity. On the first show() the impl layout
 * (getImplLayoutId(), or a view built in code by the popups of this stand-in) is added to the layer
 * and onCreate() runs, so subclasses can bind and find their views there. A tap on the layer outside
 * the impl view and the back key dismiss it unless the PopupInfo forbids; dismiss() closes the window
 * and then calls the PopupInfo's callback.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private Dialog dialog;
    private boolean created;
    private View implView;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(0x66000000);
        setOnClickListener(v -> {
            if (popupInfo == null || popupInfo.isDismissOnTouchOutside) dismiss();
        });
    }

    /** The layout inflated as the popup's content; 0 for popups that build their content in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** A fixed height in px for the content, or 0 to keep the layout's own height. */
    protected int getPopupHeight() {
        return 0;
    }

    /** Runs once, on the first show(), after the content view is in place. */
    protected void onCreate() {
    }

    /** The content view: the inflated impl layout. */
    protected View createImplView() {
        int id = getImplLayoutId();
        return id == 0 ? null : LayoutInflater.from(getContext()).inflate(id, this, false);
    }

    /** Where the content sits in the full-screen layer; centred unless a subclass says otherwise. */
    protected FrameLayout.LayoutParams implLayoutParams(View impl) {
        ViewGroup.LayoutParams lp = impl.getLayoutParams();
        FrameLayout.LayoutParams params = lp == null
                ? new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                : new FrameLayout.LayoutParams(lp);
        params.gravity = Gravity.CENTER;
        return params;
    }

    public View getPopupImplView() {
        return implView;
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public BasePopupView show() {
        if (isShow()) return this;
        Activity activity = findActivity(getContext());
        if (activity != null && activity.isDestroyed()) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (!created) {
            implView = createImplView();
            if (implView != null) {
                implView.setClickable(true);
                addView(implView, implLayoutParams(implView));
            }
            created = true;
            onCreate();
        }
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dialog.setCancelable(false);
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed) dismiss();
            return true;
        });
        Window window = dialog.getWindow();
        if (window != null && popupInfo.navigationBarColor != 0) window.setNavigationBarColor(popupInfo.navigationBarColor);
        // The popup appears at once and, on dismiss, goes at once, with no show or dismiss
        // animation, unlike XPopup, which animates both.
        dialog.show();
        onShown();
        return this;
    }

    /** Runs after every show(), once the window is up. */
    protected void onShown() {
    }

    public void dismiss() {
        Dialog d = dialog;
        if (d == null) return;
        dialog = null;
        d.dismiss();
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        PopupInfo info = popupInfo;
        // onDismiss is the only XPopupCallback hook this stub calls. XPopup also calls the others,
        // such as onCreated, beforeShow, onShow and beforeDismiss.
        if (info.xPopupCallback != null) info.xPopupCallback.onDismiss(this);
        if (info.isDestroyOnDismiss) {
            // Destroyed: the content is dropped, so a later show() builds it again.
            removeAllViews();
            implView = null;
            created = false;
        }
    }

    protected int dp(float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()) + 0.5f);
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
