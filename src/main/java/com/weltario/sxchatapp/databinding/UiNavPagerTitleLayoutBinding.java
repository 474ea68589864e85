/*
 * Binds ui_nav_pager_title_layout, a RelativeLayout root with an ImageView and a TextView, to
 * typed fields. Every path runs through bind. The inflate overloads create the view tree and hand
 * its root to bind. bind looks up both children in a fixed order and returns an instance only when
 * both are found, otherwise it throws naming the first missing id.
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

public final class UiNavPagerTitleLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView commNavTitleImg;

    @NonNull
    public final TextView commNavTitleText;

    private UiNavPagerTitleLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView commNavTitleImg, @NonNull TextView commNavTitleText) {
        this.rootView = rootView;
        this.commNavTitleImg = commNavTitleImg;
        this.commNavTitleText = commNavTitleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiNavPagerTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiNavPagerTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, and attachment happens through addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.ui_nav_pager_title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiNavPagerTitleLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its id.
        int id;
        // If comm_nav_title_img is found but comm_nav_title_text is not, id holds
        // R.id.comm_nav_title_text at the break, and the message names that view.
        missingId: {
            id = R.id.comm_nav_title_img;
            ImageView commNavTitleImg = ViewBindings.findChildViewById(rootView, id);
            if (commNavTitleImg == null) {
                break missingId;
            }

            id = R.id.comm_nav_title_text;
            TextView commNavTitleText = ViewBindings.findChildViewById(rootView, id);
            if (commNavTitleText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
            return new UiNavPagerTitleLayoutBinding((RelativeLayout) rootView, commNavTitleImg,
                    commNavTitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
