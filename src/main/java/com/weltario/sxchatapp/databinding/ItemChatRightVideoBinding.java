/*
 * Binds the item_chat_right_video layout, a RelativeLayout root with seven required child views,
 * to typed final fields. inflate creates the tree from the layout resource and passes its root to
 * bind. bind resolves the children in a fixed order, throws NullPointerException naming the first
 * absent ID, and only then builds the binding through the private constructor. The object holds
 * nothing beyond these references, and getRoot returns the same root bind was given.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.weltario.sxchatapp.R;

/**
 * ViewBinding for item_chat_right_video.xml — root is RelativeLayout.
 */
public final class ItemChatRightVideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public final CheckBox cbCheck;
    /**
     * Typed as plain ConstraintLayout, so any ConstraintLayout, subclass included, found under
     * cl_bubble satisfies the cast in bind.
     */
    @NonNull
    public final ConstraintLayout clBubble;
    @NonNull
    public final ShapeableImageView ivAvatar;
    @NonNull
    public final ImageView ivFail;
    @NonNull
    public final ShapeableImageView ivThumb;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final TextView tvTime;

    private ItemChatRightVideoBinding(
            @NonNull RelativeLayout rootView,
            @NonNull CheckBox cbCheck,
            @NonNull ConstraintLayout clBubble,
            @NonNull ShapeableImageView ivAvatar,
            @NonNull ImageView ivFail,
            @NonNull ShapeableImageView ivThumb,
            @NonNull ImageView ivVideoPlay,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.cbCheck = cbCheck;
        this.clBubble = clBubble;
        this.ivAvatar = ivAvatar;
        this.ivFail = ivFail;
        this.ivThumb = ivThumb;
        this.ivVideoPlay = ivVideoPlay;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ItemChatRightVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from its XML layout attributes; the
        // container that later adds the view supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatRightVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; parent only shapes the root's layout params
        // here. If attachToParent is true, parent must be non-null, or the addView call below
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.item_chat_right_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatRightVideoBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.cb_check;
        CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
        // Lookups go in field order and stop at the first null, so if both cb_check and iv_thumb
        // are absent, only cb_check is named in the message.
        if (cbCheck == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.cl_bubble;
        ConstraintLayout clBubble = ViewBindings.findChildViewById(rootView, id);
        if (clBubble == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.iv_avatar;
        ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.iv_fail;
        ImageView ivFail = ViewBindings.findChildViewById(rootView, id);
        if (ivFail == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.iv_thumb;
        // The generic result is cast to ShapeableImageView on assignment, so a plain ImageView
        // under iv_thumb fails with ClassCastException rather than the missing-view error.
        ShapeableImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
        if (ivThumb == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.iv_video_play;
        ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
        if (ivVideoPlay == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.tv_time;
        TextView tvTime = ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        // The root cast runs after every child lookup, so a root that is not a RelativeLayout
        // throws ClassCastException only once all seven children exist.
        return new ItemChatRightVideoBinding((RelativeLayout) rootView, cbCheck, clBubble, ivAvatar, ivFail, ivThumb, ivVideoPlay, tvTime);
    }
}
