/*
 * Binds the item_chat_right_text layout to typed fields: inflate builds the view tree from the
 * layout resource and hands its root to bind, which looks up each required child by ID, throws on
 * the first one it cannot find, and passes the found views to the private constructor. Apart from
 * these final references the object keeps no state, and getRoot returns the very view that bind
 * received.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.widget.HttpTextView;
import com.weltario.sxchatapp.widget.chat.ChatRightConstraintLayout;

/**
 * ViewBinding that matches the item_chat_right_text.xml layout.
 */
public final class ItemChatRightTextBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    // Views
    @NonNull
    public final CheckBox cbCheck;
    @NonNull
    public final ChatRightConstraintLayout clBubble;
    @NonNull
    public final ShapeableImageView ivAvatar;
    @NonNull
    public final ImageView ivFail;
    @NonNull
    public final HttpTextView tvContent;
    @NonNull
    public final TextView tvTime;

    private ItemChatRightTextBinding(@NonNull RelativeLayout rootView,
                                     @NonNull CheckBox cbCheck,
                                     @NonNull ChatRightConstraintLayout clBubble,
                                     @NonNull ShapeableImageView ivAvatar,
                                     @NonNull ImageView ivFail,
                                     @NonNull HttpTextView tvContent,
                                     @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.cbCheck = cbCheck;
        this.clBubble = clBubble;
        this.ivAvatar = ivAvatar;
        this.ivFail = ivFail;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ItemChatRightTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatRightTextBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The inflater is always told not to attach, so parent is used only to build the root's
        // layout params from the XML, and attaching is then done by hand. When attachToParent is
        // true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_chat_right_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatRightTextBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.cb_check;
        // findChildViewById searches rootView's descendants and returns a generic type that is
        // cast on assignment, so a view with this ID but another class fails with
        // ClassCastException instead of yielding null.
        CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
        // Checks run in this fixed order and stop at the first absent view, so only that one ID is
        // named in the error.
        if (cbCheck == null) throw missing(id, rootView);

        id = R.id.cl_bubble;
        ChatRightConstraintLayout clBubble = ViewBindings.findChildViewById(rootView, id);
        if (clBubble == null) throw missing(id, rootView);

        id = R.id.iv_avatar;
        ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar == null) throw missing(id, rootView);

        id = R.id.iv_fail;
        ImageView ivFail = ViewBindings.findChildViewById(rootView, id);
        if (ivFail == null) throw missing(id, rootView);

        id = R.id.tv_content;
        HttpTextView tvContent = ViewBindings.findChildViewById(rootView, id);
        if (tvContent == null) throw missing(id, rootView);

        id = R.id.tv_time;
        TextView tvTime = ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) throw missing(id, rootView);

        // The root cast comes last, so a root that is not a RelativeLayout throws
        // ClassCastException only after all six children were found.
        return new ItemChatRightTextBinding((RelativeLayout) rootView,
                cbCheck, clBubble, ivAvatar, ivFail, tvContent, tvTime);
    }

    /**
     * Returns the exception instead of throwing it, so call sites can write throw missing(...) and
     * the compiler sees that path end. getResourceName gives the full name in package:type/entry
     * form, so the message ends in id/tv_time for the last lookup.
     */
    private static NullPointerException missing(int id, @NonNull View root) {
        return new NullPointerException("Missing required view with ID: "
                + root.getResources().getResourceName(id));
    }
}
