/*
 * Turns the item_chat_left_image layout into an object that holds its root and five required child
 * views. Either inflate overload builds the view tree and passes the root to bind, and bind can
 * also be called alone on a tree that is already inflated. bind looks up each child by id and
 * stops at the first one that is missing, so a returned binding never holds a null view.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.weltario.sxchatapp.R;

public final class ItemChatLeftImageBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot, whose return type is narrowed to RelativeLayout so
     * callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox cbCheck;

    @NonNull
    public final ConstraintLayout clBubble;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final ShapeableImageView ivThumb;

    @NonNull
    public final TextView tvTime;

    private ItemChatLeftImageBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbCheck,
            @NonNull ConstraintLayout clBubble, @NonNull ShapeableImageView ivAvatar,
            @NonNull ShapeableImageView ivThumb, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.cbCheck = cbCheck;
        this.clBubble = clBubble;
        this.ivAvatar = ivAvatar;
        this.ivThumb = ivThumb;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatLeftImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatLeftImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root instead of
        // parent, and that root is what bind needs. parent is still passed so the root gets layout
        // params made by parent.
        View root = inflater.inflate(R.layout.item_chat_left_image, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatLeftImageBinding bind(@NonNull View rootView) {
        // A missing child view breaks out so its resource name can be reported.
        int id;
        missingId: {
            id = R.id.cb_check;
            CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
            if (cbCheck == null) {
                break missingId;
            }

            id = R.id.cl_bubble;
            ConstraintLayout clBubble = ViewBindings.findChildViewById(rootView, id);
            if (clBubble == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_thumb;
            ShapeableImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a RelativeLayout; any other root type throws
            // ClassCastException even after all five children were found.
            return new ItemChatLeftImageBinding((RelativeLayout) rootView, cbCheck, clBubble,
                    ivAvatar, ivThumb, tvTime);
        }
        // id still holds the lookup that failed, so only the first missing view in check order is
        // named. With iv_avatar and tv_time both absent, the search stops at iv_avatar and the
        // message ends in id/iv_avatar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
