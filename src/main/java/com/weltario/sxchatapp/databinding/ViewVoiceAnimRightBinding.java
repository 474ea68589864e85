/*
 * Binds view_voice_anim_right, a RelativeLayout root with one ImageView, one XSeekBar and one
 * TextView, to typed fields. The fields keep the Left suffix because they match the ids
 * voice_anim_iv_left and voice_time_tv_left that bind looks up, even though this layout has no
 * right-side pair. bind returns an instance only once all three are found.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.widget.XSeekBar;

public final class ViewVoiceAnimRightBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView voiceAnimIvLeft;

    @NonNull
    public final XSeekBar voiceSeekbar;

    @NonNull
    public final TextView voiceTimeTvLeft;

    private ViewVoiceAnimRightBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView voiceAnimIvLeft, @NonNull XSeekBar voiceSeekbar,
            @NonNull TextView voiceTimeTvLeft) {
        this.rootView = rootView;
        this.voiceAnimIvLeft = voiceAnimIvLeft;
        this.voiceSeekbar = voiceSeekbar;
        this.voiceTimeTvLeft = voiceTimeTvLeft;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVoiceAnimRightBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is not attached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVoiceAnimRightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by the addView below, not by the inflater. A true attachToParent with
        // a null parent throws a NullPointerException there.
        View root = inflater.inflate(R.layout.view_voice_anim_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVoiceAnimRightBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its id.
        int id;
        // The ids are tried in the order image, seek bar, text. If voice_anim_iv_left is found but
        // voice_seekbar is not, id stays at R.id.voice_seekbar, and voice_time_tv_left is never
        // looked up.
        missingId: {
            id = R.id.voice_anim_iv_left;
            ImageView voiceAnimIvLeft = ViewBindings.findChildViewById(rootView, id);
            if (voiceAnimIvLeft == null) {
                break missingId;
            }

            id = R.id.voice_seekbar;
            XSeekBar voiceSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (voiceSeekbar == null) {
                break missingId;
            }

            id = R.id.voice_time_tv_left;
            TextView voiceTimeTvLeft = ViewBindings.findChildViewById(rootView, id);
            if (voiceTimeTvLeft == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
            return new ViewVoiceAnimRightBinding((RelativeLayout) rootView, voiceAnimIvLeft,
                    voiceSeekbar, voiceTimeTvLeft);
        }
        // The first missing id is resolved to its resource name, such as one ending in
        // id/voice_seekbar, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
