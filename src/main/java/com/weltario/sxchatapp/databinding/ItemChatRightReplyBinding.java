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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.widget.HttpTextView;
import com.weltario.sxchatapp.widget.chat.ChatRightConstraintLayout;

/**
 * ViewBinding for item_chat_right_reply.xml — root is RelativeLayout.
 */
public final class ItemChatRightReplyBinding implements ViewBinding {
    /**
     * Every field is non-null once construction succeeds, because bind() rejects any missing view
     * before calling the constructor.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The root view of this ViewBinding.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    // Views
    @NonNull
    public final CheckBox cbCheck;
    /**
     * Typed as ChatRightConstraintLayout, so the XML element must be that class or a subclass or
     * the assignment fails.
     */
    @NonNull
    public final ChatRightConstraintLayout clBubble;
    @NonNull
    public final ShapeableImageView ivAvatar;
    @NonNull
    public final ImageView ivFail;
    @NonNull
    public final HttpTextView tvContent;
    @NonNull
    public final TextView tvReplay;
    @NonNull
    public final AppCompatTextView tvTime;

    /**
     * A private constructor of View Binding, which will be called in {@link #bind(View)}.
     */
    private ItemChatRightReplyBinding(
            @NonNull RelativeLayout rootView,
            @NonNull CheckBox cbCheck,
            @NonNull ChatRightConstraintLayout clBubble,
            @NonNull ShapeableImageView ivAvatar,
            @NonNull ImageView ivFail,
            @NonNull HttpTextView tvContent,
            @NonNull TextView tvReplay,
            @NonNull AppCompatTextView tvTime) {
        // Stores references only; the views stay owned by the hierarchy under rootView.
        this.rootView = rootView;
        this.cbCheck = cbCheck;
        this.clBubble = clBubble;
        this.ivAvatar = ivAvatar;
        this.ivFail = ivFail;
        this.tvContent = tvContent;
        this.tvReplay = tvReplay;
        this.tvTime = tvTime;
    }

    /**
     * Inflate a new instance of layout from XML.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
     * @return A new instance of ItemChatRightReplyBinding
     */
    @NonNull
    public static ItemChatRightReplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so root layout params from the XML are not
        // applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of layout from XML.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
     * @param parent   Optional view to be the parent of the generated hierarchy or else null.
     * @return A new instance of ItemChatRightReplyBinding
     */
    @NonNull
    public static ItemChatRightReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated without attaching, so parent only supplies layout params;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.item_chat_right_reply, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given View to a new instance of ItemChatRightReplyBinding;
     *
     * @param rootView The view will be used to instantiate the binding.
     * @return A new instance of ItemChatRightReplyBinding
     */
    @NonNull
    public static ItemChatRightReplyBinding bind(@NonNull View rootView) {
        // Each required view is looked up in order; the first missing one throws, naming its
        // resource ID, and later ones are not checked.
        int id;
        id = R.id.cb_check;
        CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
        if (cbCheck == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.cl_bubble;
        ChatRightConstraintLayout clBubble = ViewBindings.findChildViewById(rootView, id);
        if (clBubble == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.iv_avatar;
        ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.iv_fail;
        ImageView ivFail = ViewBindings.findChildViewById(rootView, id);
        if (ivFail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_content;
        HttpTextView tvContent = ViewBindings.findChildViewById(rootView, id);
        if (tvContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The ID and field keep the spelling replay; renaming either in the XML breaks this
        // lookup.
        id = R.id.tv_replay;
        TextView tvReplay = ViewBindings.findChildViewById(rootView, id);
        if (tvReplay == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_time;
        AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The cast assumes the layout root is a RelativeLayout; any other root type fails here
        // with ClassCastException.
        return new ItemChatRightReplyBinding((RelativeLayout) rootView, cbCheck, clBubble, ivAvatar, ivFail, tvContent, tvReplay, tvTime);
    }
}
