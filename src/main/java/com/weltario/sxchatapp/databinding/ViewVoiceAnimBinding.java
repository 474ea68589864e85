/*
 * Binds view_voice_anim to typed fields. Its RelativeLayout root holds seven required children: a
 * RelativeLayout, a FrameLayout, two ImageViews, an XSeekBar and two TextViews. bind looks the
 * children up in a fixed order and calls the constructor only after all seven are found, so no
 * final field of an instance is null. It holds both a left and a right image view and time text,
 * while ViewVoiceAnimRightBinding holds only the left ones.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.widget.XSeekBar;

public final class ViewVoiceAnimBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout flLeft;

    @NonNull
    public final FrameLayout flSeek;

    @NonNull
    public final ImageView voiceAnimIvLeft;

    @NonNull
    public final ImageView voiceAnimIvRight;

    @NonNull
    public final XSeekBar voiceSeekbar;

    @NonNull
    public final TextView voiceTimeTvLeft;

    @NonNull
    public final TextView voiceTimeTvRight;

    private ViewVoiceAnimBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout flLeft, @NonNull FrameLayout flSeek,
            @NonNull ImageView voiceAnimIvLeft, @NonNull ImageView voiceAnimIvRight,
            @NonNull XSeekBar voiceSeekbar, @NonNull TextView voiceTimeTvLeft,
            @NonNull TextView voiceTimeTvRight) {
        this.rootView = rootView;
        this.flLeft = flLeft;
        this.flSeek = flSeek;
        this.voiceAnimIvLeft = voiceAnimIvLeft;
        this.voiceAnimIvRight = voiceAnimIvRight;
        this.voiceSeekbar = voiceSeekbar;
        this.voiceTimeTvLeft = voiceTimeTvLeft;
        this.voiceTimeTvRight = voiceTimeTvRight;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVoiceAnimBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVoiceAnimBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand below, so attachToParent true with a
        // null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.view_voice_anim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVoiceAnimBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its id.
        int id;
        // Lookups stop at the first miss. For example, if fl_left through voice_anim_iv_right are
        // found but voice_seekbar is not, the break leaves id at R.id.voice_seekbar and the later
        // ids are never tried.
        missingId: {
            id = R.id.fl_left;
            RelativeLayout flLeft = ViewBindings.findChildViewById(rootView, id);
            if (flLeft == null) {
                break missingId;
            }

            id = R.id.fl_seek;
            FrameLayout flSeek = ViewBindings.findChildViewById(rootView, id);
            if (flSeek == null) {
                break missingId;
            }

            id = R.id.voice_anim_iv_left;
            ImageView voiceAnimIvLeft = ViewBindings.findChildViewById(rootView, id);
            if (voiceAnimIvLeft == null) {
                break missingId;
            }

            id = R.id.voice_anim_iv_right;
            ImageView voiceAnimIvRight = ViewBindings.findChildViewById(rootView, id);
            if (voiceAnimIvRight == null) {
                break missingId;
            }

            id = R.id.voice_seekbar;
            // findChildViewById is generic, so a view with this id of another type fails the
            // implicit cast to XSeekBar with ClassCastException rather than returning null.
            XSeekBar voiceSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (voiceSeekbar == null) {
                break missingId;
            }

            id = R.id.voice_time_tv_left;
            TextView voiceTimeTvLeft = ViewBindings.findChildViewById(rootView, id);
            if (voiceTimeTvLeft == null) {
                break missingId;
            }

            id = R.id.voice_time_tv_right;
            TextView voiceTimeTvRight = ViewBindings.findChildViewById(rootView, id);
            if (voiceTimeTvRight == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
            return new ViewVoiceAnimBinding((RelativeLayout) rootView, flLeft, flSeek, voiceAnimIvLeft,
                    voiceAnimIvRight, voiceSeekbar, voiceTimeTvLeft, voiceTimeTvRight);
        }
        // In the voice_seekbar example, the message ends with the resource name whose entry is
        // id/voice_seekbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
