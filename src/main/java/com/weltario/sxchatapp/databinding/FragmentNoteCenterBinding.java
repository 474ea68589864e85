/*
 * Binds the fragment_note_center layout to typed fields so callers reach its views without
 * repeated lookups. Either inflate overload inflates the layout and hands the new root to bind.
 * bind finds each required child by id in a fixed order, passes the toolbar child to
 * BaseToolbarLayoutBinding.bind, and only then calls the private constructor. The result holds
 * view references and no other state. A caller gets either a binding whose fields are all non-null
 * or an exception naming the first id that was not found.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltario.sxchatapp.R;

public final class FragmentNoteCenterBinding implements ViewBinding {
    /**
     * The layout's top view, exposed only through getRoot; bind casts it to LinearLayout, so a
     * layout with a different root type fails with ClassCastException when bound.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clNoteInfo;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final LinearLayout llMsg;

    @NonNull
    public final LinearLayout llNotice;

    @NonNull
    public final TextView nearLook;

    /**
     * Stores a binding object rather than a raw view: bind hands the found toolbar view to
     * BaseToolbarLayoutBinding.bind and keeps only that result.
     */
    @NonNull
    public final BaseToolbarLayoutBinding toolbar;

    @NonNull
    public final TextView tvCommentPraise;

    @NonNull
    public final TextView tvCreateNote;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNoteMessage;

    @NonNull
    public final View viewStatus;

    /**
     * Private, so every instance comes through bind, which has already null-checked each argument;
     * the constructor itself checks nothing.
     */
    private FragmentNoteCenterBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clNoteInfo,
            @NonNull ImageView ivAvatar, @NonNull LinearLayout llMsg, @NonNull LinearLayout llNotice,
            @NonNull TextView nearLook, @NonNull BaseToolbarLayoutBinding toolbar,
            @NonNull TextView tvCommentPraise, @NonNull TextView tvCreateNote, @NonNull TextView tvMessage,
            @NonNull TextView tvName, @NonNull TextView tvNoteMessage, @NonNull View viewStatus) {
        this.rootView = rootView;
        this.clNoteInfo = clNoteInfo;
        this.ivAvatar = ivAvatar;
        this.llMsg = llMsg;
        this.llNotice = llNotice;
        this.nearLook = nearLook;
        this.toolbar = toolbar;
        this.tvCommentPraise = tvCommentPraise;
        this.tvCreateNote = tvCreateNote;
        this.tvMessage = tvMessage;
        this.tvName = tvName;
        this.tvNoteMessage = tvNoteMessage;
        this.viewStatus = viewStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNoteCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's own layout attributes are not applied; use the three-argument form when the view
        // will be placed in a known parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNoteCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the root detached while still letting the inflater use parent to
        // build its layout params; with true the inflater would return parent instead, and bind
        // would search the wrong view.
        View root = inflater.inflate(R.layout.fragment_note_center, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNoteCenterBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        // Lookups run in this order and stop at the first miss, so if iv_avatar and tv_name are
        // both absent, only iv_avatar is reported.
        missingId: {
            id = R.id.cl_note_info;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // yields null when no descendant carries the id.
            ConstraintLayout clNoteInfo = ViewBindings.findChildViewById(rootView, id);
            if (clNoteInfo == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ll_msg;
            LinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
            if (llMsg == null) {
                break missingId;
            }

            id = R.id.ll_notice;
            LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
            if (llNotice == null) {
                break missingId;
            }

            id = R.id.near_look;
            TextView nearLook = ViewBindings.findChildViewById(rootView, id);
            if (nearLook == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            BaseToolbarLayoutBinding binding_toolbar = BaseToolbarLayoutBinding.bind(toolbar);

            id = R.id.tv_comment_praise;
            TextView tvCommentPraise = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentPraise == null) {
                break missingId;
            }

            id = R.id.tv_create_note;
            TextView tvCreateNote = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateNote == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_note_message;
            TextView tvNoteMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteMessage == null) {
                break missingId;
            }

            id = R.id.view_status;
            View viewStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewStatus == null) {
                break missingId;
            }

            return new FragmentNoteCenterBinding((LinearLayout) rootView, clNoteInfo, ivAvatar, llMsg, llNotice,
                    nearLook, binding_toolbar, tvCommentPraise, tvCreateNote, tvMessage, tvName, tvNoteMessage,
                    viewStatus);
        }
        // Reached only through a break, with id still holding the missing resource;
        // getResourceName gives the full name, e.g. com.weltario.sxchatapp:id/tv_name, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
