/*
 * Binds the item_chat_right_voice layout, whose RelativeLayout root must contain six required
 * child views, to typed final fields. inflate builds the tree from the layout resource and hands
 * the root to bind; bind looks up each child by ID in a fixed order, throws NullPointerException
 * naming the first one absent, and then calls the private constructor. The binding keeps only
 * these references and exposes the root unchanged through getRoot.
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
import com.weltario.sxchatapp.widget.VoiceAnimView;
import com.weltario.sxchatapp.widget.chat.ChatRightConstraintLayout;

/**
 * ViewBinding for item_chat_right_voice.xml — root is RelativeLayout.
 */
public final class ItemChatRightVoiceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Returns the same view object bind received, so each inflate call yields its own tree and
        // its own binding.
        return this.rootView;
    }

    @NonNull
    public final CheckBox cbCheck;
    @NonNull
    public final ChatRightConstraintLayout clBubble;
    @NonNull
    public final ShapeableImageView ivAvatar;
    @NonNull
    public final ImageView ivFail;
    @NonNull
    public final TextView tvTime;
    /**
     * Declared with the app's VoiceAnimView type; bind casts whatever it finds under voice_view to
     * that type.
     */
    @NonNull
    public final VoiceAnimView voiceView;

    private ItemChatRightVoiceBinding(
            @NonNull RelativeLayout rootView,
            @NonNull CheckBox cbCheck,
            @NonNull ChatRightConstraintLayout clBubble,
            @NonNull ShapeableImageView ivAvatar,
            @NonNull ImageView ivFail,
            @NonNull TextView tvTime,
            @NonNull VoiceAnimView voiceView) {
        this.rootView = rootView;
        this.cbCheck = cbCheck;
        this.clBubble = clBubble;
        this.ivAvatar = ivAvatar;
        this.ivFail = ivFail;
        this.tvTime = tvTime;
        this.voiceView = voiceView;
    }

    @NonNull
    public static ItemChatRightVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatRightVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches by itself, so parent only supplies layout params for the
        // root. When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_chat_right_voice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatRightVoiceBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.cb_check;
        // findChildViewById searches the root's descendants; its generic result is cast on
        // assignment, so a view of the wrong class under cb_check throws ClassCastException
        // instead of returning null.
        CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
        if (cbCheck == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.cl_bubble;
        ChatRightConstraintLayout clBubble = ViewBindings.findChildViewById(rootView, id);
        if (clBubble == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.iv_avatar;
        ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.iv_fail;
        ImageView ivFail = ViewBindings.findChildViewById(rootView, id);
        if (ivFail == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.tv_time;
        TextView tvTime = ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.voice_view;
        VoiceAnimView voiceView = ViewBindings.findChildViewById(rootView, id);
        // voice_view is checked last, so its error appears only when the five earlier views all
        // exist.
        if (voiceView == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        // The cast to RelativeLayout happens after all lookups succeed; a root of another class
        // throws ClassCastException at this point.
        return new ItemChatRightVoiceBinding((RelativeLayout) rootView, cbCheck, clBubble, ivAvatar, ivFail, tvTime, voiceView);
    }
}
