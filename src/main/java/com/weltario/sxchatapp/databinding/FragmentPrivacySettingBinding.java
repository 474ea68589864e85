/*
 * Binds the fragment_privacy_setting layout, whose root is a ConstraintLayout, to typed fields for
 * its two SwitchItemView rows, its two SettingItemView rows, a toolbar and a status view. inflate
 * creates the root and passes it to bind. bind looks up each child by id, stops at the first one
 * it cannot find, and builds the object only when all are present. The instance stores references
 * and nothing else.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.widget.SettingItemView;
import com.weltario.sxchatapp.widget.SwitchItemView;

public final class FragmentPrivacySettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SwitchItemView sivInput;

    @NonNull
    public final SwitchItemView sivJoinGroup;

    @NonNull
    public final SettingItemView stAllow;

    @NonNull
    public final SettingItemView stOnline;

    @NonNull
    public final BaseToolbarLayoutBinding toolbar;

    @NonNull
    public final View viewStatus;

    /**
     * Takes views that bind has already checked; nothing here rejects null, so new instances must
     * come through bind.
     */
    private FragmentPrivacySettingBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchItemView sivInput,
            @NonNull SwitchItemView sivJoinGroup, @NonNull SettingItemView stAllow,
            @NonNull SettingItemView stOnline, @NonNull BaseToolbarLayoutBinding toolbar,
            @NonNull View viewStatus) {
        this.rootView = rootView;
        this.sivInput = sivInput;
        this.sivJoinGroup = sivJoinGroup;
        this.stAllow = stAllow;
        this.stOnline = stOnline;
        this.toolbar = toolbar;
        this.viewStatus = viewStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPrivacySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached even when attachToParent is true, so the view handed to
        // bind is always the layout's own root and never the parent.
        View root = inflater.inflate(R.layout.fragment_privacy_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPrivacySettingBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        // The label and the String declared after the block share a name without clashing, because
        // Java keeps labels and local variables in separate namespaces.
        missingId: {
            id = R.id.siv_input;
            // The generic lookup infers SwitchItemView from this assignment, so a view of another
            // class at siv_input fails here with ClassCastException rather than with the
            // missing-view message.
            SwitchItemView sivInput = ViewBindings.findChildViewById(rootView, id);
            if (sivInput == null) {
                break missingId;
            }

            id = R.id.siv_join_group;
            SwitchItemView sivJoinGroup = ViewBindings.findChildViewById(rootView, id);
            if (sivJoinGroup == null) {
                break missingId;
            }

            id = R.id.st_allow;
            SettingItemView stAllow = ViewBindings.findChildViewById(rootView, id);
            if (stAllow == null) {
                break missingId;
            }

            id = R.id.st_online;
            SettingItemView stOnline = ViewBindings.findChildViewById(rootView, id);
            if (stOnline == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs only after the null check, so BaseToolbarLayoutBinding.bind never receives null
            // from this method.
            BaseToolbarLayoutBinding binding_toolbar = BaseToolbarLayoutBinding.bind(toolbar);

            id = R.id.view_status;
            View viewStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewStatus == null) {
                break missingId;
            }

            // The cast to ConstraintLayout is the one check on rootView itself; the null tests
            // above cover only its descendants.
            return new FragmentPrivacySettingBinding((ConstraintLayout) rootView, sivInput, sivJoinGroup, stAllow,
                    stOnline, binding_toolbar, viewStatus);
        }
        // id holds whichever lookup broke out last, so the message names exactly one view even
        // when several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
