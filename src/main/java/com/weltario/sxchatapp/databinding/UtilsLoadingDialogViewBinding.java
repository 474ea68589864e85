/*
 * Binds utils_loading_dialog_view, a LinearLayout root holding a TextView and a LoadingView, to
 * typed fields. dialogView and getRoot refer to the same LinearLayout, and only the two children
 * are looked up by id. bind returns an instance only when both children are found, so each field
 * of a built instance refers to a real view.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.widget.LoadingView;

public final class UtilsLoadingDialogViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout dialogView;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final LoadingView lvCircularring;

    private UtilsLoadingDialogViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout dialogView, @NonNull TextView loadingText,
            @NonNull LoadingView lvCircularring) {
        this.rootView = rootView;
        this.dialogView = dialogView;
        this.loadingText = loadingText;
        this.lvCircularring = lvCircularring;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UtilsLoadingDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root is attached nowhere and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UtilsLoadingDialogViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. The addView below does, and it needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.utils_loading_dialog_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UtilsLoadingDialogViewBinding bind(@NonNull View rootView) {
        // The root view itself serves as the dialog view.
        LinearLayout dialogView = (LinearLayout) rootView;

        // The cast above runs before any lookup, so a root of another type fails with
        // ClassCastException instead of the missing-view message.
        int id;
        missingId: {
            // loading_text is checked before lv_circularring, so if both are missing the message
            // names loading_text.
            id = R.id.loading_text;
            TextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }

            id = R.id.lv_circularring;
            LoadingView lvCircularring = ViewBindings.findChildViewById(rootView, id);
            if (lvCircularring == null) {
                break missingId;
            }

            // The root is passed twice, once as the root and once as dialogView, so both fields
            // hold the same object.
            return new UtilsLoadingDialogViewBinding((LinearLayout) rootView, dialogView, loadingText,
                    lvCircularring);
        }
        // The id from the failed lookup is reported by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
