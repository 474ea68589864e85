/*
 * Binds the fragment_qrcode layout to typed fields: a card, two images, two row layouts, three
 * text views, a toolbar and a status view. inflate inflates the layout and passes the root to
 * bind, and bind is also the entry point for a view that was inflated elsewhere. bind resolves the
 * ids one by one in the order written, turns the toolbar view into a nested binding, and
 * constructs the object only after every lookup has returned non-null. Any miss ends in a
 * NullPointerException carrying the resource name of the first absent id.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.weltario.sxchatapp.R;

public final class FragmentQrcodeBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot as a ConstraintLayout; bind's cast makes that the
     * required root type of the layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cdInfo;

    /**
     * Typed as ShapeableImageView, unlike ivQrCode, so the view under iv_avatar must be of that
     * class or a subclass, or bind fails on assignment.
     */
    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final ImageView ivQrCode;

    @NonNull
    public final LinearLayout llSave;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final BaseToolbarLayoutBinding toolbar;

    @NonNull
    public final TextView tvGroupId;

    @NonNull
    public final TextView tvScanTips;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final View viewStatus;

    /**
     * Every field is final and set once here, so a binding always points at the views found at
     * bind time, even if the hierarchy is changed later.
     */
    private FragmentQrcodeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cdInfo,
            @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivQrCode, @NonNull LinearLayout llSave,
            @NonNull LinearLayout llShare, @NonNull BaseToolbarLayoutBinding toolbar, @NonNull TextView tvGroupId,
            @NonNull TextView tvScanTips, @NonNull TextView tvUserName, @NonNull View viewStatus) {
        this.rootView = rootView;
        this.cdInfo = cdInfo;
        this.ivAvatar = ivAvatar;
        this.ivQrCode = ivQrCode;
        this.llSave = llSave;
        this.llShare = llShare;
        this.toolbar = toolbar;
        this.tvGroupId = tvGroupId;
        this.tvScanTips = tvScanTips;
        this.tvUserName = tvUserName;
        this.viewStatus = viewStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached and adding the view separately means bind gets the layout root, not
        // the container, while the container still supplies layout params for sizing.
        View root = inflater.inflate(R.layout.fragment_qrcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding always follows inflation, so an inflated layout missing any required id fails
        // immediately instead of leaving null fields.
        return bind(root);
    }

    @NonNull
    public static FragmentQrcodeBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        // Ids are checked top to bottom and the first failure skips everything after it; for
        // example, with ll_save and tv_scan_tips both absent, only ll_save reaches the message.
        missingId: {
            id = R.id.cd_info;
            MaterialCardView cdInfo = ViewBindings.findChildViewById(rootView, id);
            if (cdInfo == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            // The result type is inferred from this declaration, so a view under iv_avatar that is
            // not a ShapeableImageView raises ClassCastException here, not the missing-view error.
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_qr_code;
            ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.ll_save;
            LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
            if (llSave == null) {
                break missingId;
            }

            id = R.id.ll_share;
            LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
            if (llShare == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The nested binding is created before the later ids are checked, so a later miss
            // discards it along with the other lookups.
            BaseToolbarLayoutBinding binding_toolbar = BaseToolbarLayoutBinding.bind(toolbar);

            id = R.id.tv_group_id;
            TextView tvGroupId = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupId == null) {
                break missingId;
            }

            id = R.id.tv_scan_tips;
            TextView tvScanTips = ViewBindings.findChildViewById(rootView, id);
            if (tvScanTips == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.view_status;
            View viewStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewStatus == null) {
                break missingId;
            }

            // Reached only when all ten child lookups succeeded; the cast is the last check and
            // concerns rootView alone.
            return new FragmentQrcodeBinding((ConstraintLayout) rootView, cdInfo, ivAvatar, ivQrCode, llSave, llShare,
                    binding_toolbar, tvGroupId, tvScanTips, tvUserName, viewStatus);
        }
        // Turns the numeric id left by the failed step into a name such as
        // com.weltario.sxchatapp:id/ll_save, so the error says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
