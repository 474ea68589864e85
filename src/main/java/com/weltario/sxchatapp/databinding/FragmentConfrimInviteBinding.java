/*
 * Gives typed access to the views of the fragment_confrim_invite layout, whose root is a
 * LinearLayout. `inflate` creates the tree and passes its root to `bind`. `bind` finds eight
 * children by id in a fixed order, wraps the included toolbar in its own binding, and only then
 * calls the private constructor. A missing child ends binding with a NullPointerException naming
 * its id, so no partly filled binding is ever returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltario.sxchatapp.R;

public final class FragmentConfrimInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView inviteIv;

  @NonNull
  public final TextView inviteName;

  @NonNull
  public final TextView inviteNumber;

  @NonNull
  public final TextView inviteReasonr;

  @NonNull
  public final RecyclerView rcConfirm;

  @NonNull
  public final TextView sureTv;

  /**
   * This is the included toolbar's binding rather than a View; the toolbar's inner views are
   * reached through it.
   */
  @NonNull
  public final BaseToolbarLayoutBinding toolbar;

  /**
   * Held as a bare View, with no narrower type assumed.
   */
  @NonNull
  public final View viewStatus;

  private FragmentConfrimInviteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView inviteIv, @NonNull TextView inviteName, @NonNull TextView inviteNumber,
      @NonNull TextView inviteReasonr, @NonNull RecyclerView rcConfirm, @NonNull TextView sureTv,
      @NonNull BaseToolbarLayoutBinding toolbar, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.inviteIv = inviteIv;
    this.inviteName = inviteName;
    this.inviteNumber = inviteNumber;
    this.inviteReasonr = inviteReasonr;
    this.rcConfirm = rcConfirm;
    this.sureTv = sureTv;
    this.toolbar = toolbar;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfrimInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfrimInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but attached only by the explicit
    // `addView`. When attachToParent is true, parent must be non-null, or that call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_confrim_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfrimInviteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; the last id tried is reported.
    int id;
    missingId: {
      // Example: if invite_name and invite_number exist but invite_reasonr does not, id still
      // holds R.id.invite_reasonr at the break and the message names invite_reasonr. The later ids
      // are never looked up.
      id = R.id.invite_iv;
      ImageView inviteIv = ViewBindings.findChildViewById(rootView, id);
      if (inviteIv == null) {
        break missingId;
      }

      id = R.id.invite_name;
      TextView inviteName = ViewBindings.findChildViewById(rootView, id);
      if (inviteName == null) {
        break missingId;
      }

      id = R.id.invite_number;
      TextView inviteNumber = ViewBindings.findChildViewById(rootView, id);
      if (inviteNumber == null) {
        break missingId;
      }

      id = R.id.invite_reasonr;
      TextView inviteReasonr = ViewBindings.findChildViewById(rootView, id);
      if (inviteReasonr == null) {
        break missingId;
      }

      id = R.id.rc_confirm;
      RecyclerView rcConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rcConfirm == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      TextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built as soon as its root view is found, before the view_status
      // lookup.
      BaseToolbarLayoutBinding binding_toolbar = BaseToolbarLayoutBinding.bind(toolbar);

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type fails here with
      // ClassCastException.
      return new FragmentConfrimInviteBinding((LinearLayout) rootView, inviteIv, inviteName,
          inviteNumber, inviteReasonr, rcConfirm, sureTv, binding_toolbar, viewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
