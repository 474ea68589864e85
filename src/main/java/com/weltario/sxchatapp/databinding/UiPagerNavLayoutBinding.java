/*
 * Binds ui_pager_nav_layout to typed fields. Its root is a HorizontalScrollView holding two
 * LinearLayout containers. bind looks up the two containers by id, but the scroll view field is
 * the root itself, so commNavScrollView and getRoot return the same object. An instance is built
 * only when both containers are found.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltario.sxchatapp.R;

public final class UiPagerNavLayoutBinding implements ViewBinding {
    @NonNull
    private final HorizontalScrollView rootView;

    @NonNull
    public final LinearLayout commNavIndicatorContainer;

    @NonNull
    public final HorizontalScrollView commNavScrollView;

    @NonNull
    public final LinearLayout commNavTitleContainer;

    private UiPagerNavLayoutBinding(@NonNull HorizontalScrollView rootView,
            @NonNull LinearLayout commNavIndicatorContainer,
            @NonNull HorizontalScrollView commNavScrollView,
            @NonNull LinearLayout commNavTitleContainer) {
        this.rootView = rootView;
        this.commNavIndicatorContainer = commNavIndicatorContainer;
        this.commNavScrollView = commNavScrollView;
        this.commNavTitleContainer = commNavTitleContainer;
    }

    @Override
    @NonNull
    public HorizontalScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static UiPagerNavLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiPagerNavLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added below, so attachToParent true with a null
        // parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.ui_pager_nav_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiPagerNavLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its id.
        int id;
        // The indicator container is checked first, so if both containers are missing the message
        // names comm_nav_indicator_container.
        missingId: {
            id = R.id.comm_nav_indicator_container;
            LinearLayout commNavIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
            if (commNavIndicatorContainer == null) {
                break missingId;
            }

            // No id lookup is made here. The scroll view is the root, and findChildViewById only
            // searches below the view it is given. The cast throws ClassCastException for a root
            // of another type, but only after the indicator container was found.
            HorizontalScrollView commNavScrollView = (HorizontalScrollView) rootView;

            id = R.id.comm_nav_title_container;
            LinearLayout commNavTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (commNavTitleContainer == null) {
                break missingId;
            }

            // The same root object is passed twice, as rootView and as commNavScrollView.
            return new UiPagerNavLayoutBinding((HorizontalScrollView) rootView,
                    commNavIndicatorContainer, commNavScrollView, commNavTitleContainer);
        }
        // The id left from the failed lookup becomes its full resource name in the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
