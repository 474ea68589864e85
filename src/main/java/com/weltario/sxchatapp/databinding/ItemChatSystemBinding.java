/*
 * Binds the item_chat_system layout, whose RelativeLayout root must contain one required
 * HttpTextView under tv_content; inflate creates the tree, and bind looks up that view, throws
 * NullPointerException naming the ID if it is absent, and wraps root and view in the binding.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.widget.HttpTextView;

/**
 * ViewBinding for item_chat_system.xml — root is RelativeLayout.
 */
public final class ItemChatSystemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public final HttpTextView tvContent;

    private ItemChatSystemBinding(@NonNull RelativeLayout rootView, @NonNull HttpTextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @NonNull
    public static ItemChatSystemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so parent only shapes the root's layout params; with
        // attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_chat_system, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatSystemBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.tv_content;
        HttpTextView tvContent = ViewBindings.findChildViewById(rootView, id);
        if (tvContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast follows the lookup, so a root of another class throws ClassCastException even
        // when tv_content exists.
        return new ItemChatSystemBinding((RelativeLayout) rootView, tvContent);
    }
}
