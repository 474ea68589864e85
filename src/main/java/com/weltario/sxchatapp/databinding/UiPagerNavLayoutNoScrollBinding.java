/*
 * Binds ui_pager_nav_layout_no_scroll, a FrameLayout root holding two LinearLayout containers, to
 * typed fields. It has the same two container fields as UiPagerNavLayoutBinding but no scroll view
 * field, since the root here is a plain FrameLayout. bind builds an instance only once both
 * containers are found by id, so neither container field can be null.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltario.sxchatapp.R;

public final class UiPagerNavLayoutNoScrollBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout commNavIndicatorContainer;

    @NonNull
    public final LinearLayout commNavTitleContainer;

    private UiPagerNavLayoutNoScrollBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout commNavIndicatorContainer,
            @NonNull LinearLayout commNavTitleContainer) {
        this.rootView = rootView;
        this.commNavIndicatorContainer = commNavIndicatorContainer;
        this.commNavTitleContainer = commNavTitleContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiPagerNavLayoutNoScrollBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent keeps the root detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiPagerNavLayoutNoScrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is attached manually below rather than by the inflater. A true attachToParent
        // therefore needs a non-null parent, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.ui_pager_nav_layout_no_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiPagerNavLayoutNoScrollBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its id.
        int id;
        // If comm_nav_indicator_container is found but comm_nav_title_container is not, the break
        // leaves id at R.id.comm_nav_title_container, and that is the name reported.
        missingId: {
            id = R.id.comm_nav_indicator_container;
            LinearLayout commNavIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
            if (commNavIndicatorContainer == null) {
                break missingId;
            }

            id = R.id.comm_nav_title_container;
            LinearLayout commNavTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (commNavTitleContainer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a FrameLayout.
            return new UiPagerNavLayoutNoScrollBinding((FrameLayout) rootView,
                    commNavIndicatorContainer, commNavTitleContainer);
        }
        // getResourceName resolves the numeric id to a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
