/*
 * Turns the item_chat_left_reply layout into an object that holds its root and six required
 * children: a check box, a ChatLeftConstraintLayout bubble, an avatar image, an HttpTextView and
 * two text views. Both inflate overloads build the tree and hand its root to bind, which can also
 * be called on its own for a tree inflated elsewhere. bind resolves the children by id one after
 * another and throws on the first one that is missing, so no field of a returned binding is null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.widget.HttpTextView;
import com.weltario.sxchatapp.widget.chat.ChatLeftConstraintLayout;

public final class ItemChatLeftReplyBinding implements ViewBinding {
    /**
     * Returned by getRoot; keeping it private leaves getRoot as the single way to reach the root.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox cbCheck;

    @NonNull
    public final ChatLeftConstraintLayout clBubble;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final HttpTextView tvContent;

    @NonNull
    public final TextView tvReplay;

    @NonNull
    public final TextView tvTime;

    private ItemChatLeftReplyBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbCheck,
            @NonNull ChatLeftConstraintLayout clBubble, @NonNull ShapeableImageView ivAvatar,
            @NonNull HttpTextView tvContent, @NonNull TextView tvReplay, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.cbCheck = cbCheck;
        this.clBubble = clBubble;
        this.ivAvatar = ivAvatar;
        this.tvContent = tvContent;
        this.tvReplay = tvReplay;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatLeftReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatLeftReplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent while
        // still returning that root, not parent, for bind.
        View root = inflater.inflate(R.layout.item_chat_left_reply, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatLeftReplyBinding bind(@NonNull View rootView) {
        // A missing child view breaks out so its resource name can be reported.
        int id;
        missingId: {
            id = R.id.cb_check;
            CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
            if (cbCheck == null) {
                break missingId;
            }

            id = R.id.cl_bubble;
            ChatLeftConstraintLayout clBubble = ViewBindings.findChildViewById(rootView, id);
            if (clBubble == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_content;
            HttpTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_replay;
            TextView tvReplay = ViewBindings.findChildViewById(rootView, id);
            if (tvReplay == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast; any other root type throws
            // ClassCastException.
            return new ItemChatLeftReplyBinding((RelativeLayout) rootView, cbCheck, clBubble,
                    ivAvatar, tvContent, tvReplay, tvTime);
        }
        // Reports only the first missing view. If tv_content and tv_replay are both absent, id
        // holds tv_content's id and the message ends in id/tv_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
