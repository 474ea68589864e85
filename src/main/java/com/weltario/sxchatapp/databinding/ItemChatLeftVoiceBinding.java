/*
 * Turns the item_chat_left_voice layout into an object that holds its root and five required
 * children, including a ChatLeftConstraintLayout bubble and a VoiceAnimView. inflate builds the
 * tree and passes its root to bind, and bind can also be used on a tree inflated elsewhere. bind
 * finds each child by id and throws on the first one that is missing, so a returned binding never
 * holds a null view.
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
import com.weltario.sxchatapp.widget.VoiceAnimView;
import com.weltario.sxchatapp.widget.chat.ChatLeftConstraintLayout;

public final class ItemChatLeftVoiceBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, which narrows the ViewBinding return type to
     * RelativeLayout.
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
    public final TextView tvTime;

    @NonNull
    public final VoiceAnimView voiceView;

    private ItemChatLeftVoiceBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbCheck,
            @NonNull ChatLeftConstraintLayout clBubble, @NonNull ShapeableImageView ivAvatar,
            @NonNull TextView tvTime, @NonNull VoiceAnimView voiceView) {
        this.rootView = rootView;
        this.cbCheck = cbCheck;
        this.clBubble = clBubble;
        this.ivAvatar = ivAvatar;
        this.tvTime = tvTime;
        this.voiceView = voiceView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatLeftVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout attributes are not resolved against a container;
        // use the three-argument overload when the parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatLeftVoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the result is the layout's root, not parent, which is the view
        // bind expects.
        View root = inflater.inflate(R.layout.item_chat_left_voice, parent, false);
        if (attachToParent) {
            // A null parent together with attachToParent true throws NullPointerException on this
            // call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatLeftVoiceBinding bind(@NonNull View rootView) {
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

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.voice_view;
            VoiceAnimView voiceView = ViewBindings.findChildViewById(rootView, id);
            if (voiceView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ItemChatLeftVoiceBinding((RelativeLayout) rootView, cbCheck, clBubble,
                    ivAvatar, tvTime, voiceView);
        }
        // Only the first missing view in check order is named: with tv_time and voice_view both
        // absent, the message ends in id/tv_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
