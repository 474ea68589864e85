/*
 * Binds the fragment_invite_join_room layout to typed fields on an object whose root is a
 * LinearLayout. The inflate overloads build the tree and hand the root to bind, which looks up
 * each required child by id. bind wraps the toolbar child in a nested BaseToolbarLayoutBinding and
 * builds the instance only once every lookup has succeeded. Otherwise it throws a
 * NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltario.sxchatapp.R;

public final class FragmentInviteJoinRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView inviteIv;

  @NonNull
  public final TextView inviteName;

  @NonNull
  public final TextView inviteNumber;

  @NonNull
  public final TextView sureTv;

  /**
   * Holds a nested binding for the toolbar layout instead of a plain View, so the toolbar's own
   * children are reached through it.
   */
  @NonNull
  public final BaseToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvInviteSelfInvitedUserName;

  @NonNull
  public final TextView tvInviteSelfJoined;

  @NonNull
  public final View viewStatus;

  /**
   * Reached only from bind, after each argument has been confirmed non-null; it stores references
   * and does no other work.
   */
  private FragmentInviteJoinRoomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView inviteIv, @NonNull TextView inviteName, @NonNull TextView inviteNumber,
      @NonNull TextView sureTv, @NonNull BaseToolbarLayoutBinding toolbar,
      @NonNull TextView tvInviteSelfInvitedUserName, @NonNull TextView tvInviteSelfJoined,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.inviteIv = inviteIv;
    this.inviteName = inviteName;
    this.inviteNumber = inviteNumber;
    this.sureTv = sureTv;
    this.toolbar = toolbar;
    this.tvInviteSelfInvitedUserName = tvInviteSelfInvitedUserName;
    this.tvInviteSelfJoined = tvInviteSelfJoined;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteJoinRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, so the root is returned detached and without layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteJoinRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root bind expects; attaching is
    // done separately below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_invite_join_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up invite_iv first and view_status last; when several views are absent, only the
   * earliest in this sequence is named. The root must be a LinearLayout, or the cast on the return
   * throws ClassCastException.
   */
  @NonNull
  public static FragmentInviteJoinRoomBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A null lookup leaves this block with break and falls through to the throw after it; the
    // block is left normally only on failure.
    missingId: {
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
      // Runs only after the toolbar view is found; a failure inside the nested bind comes out of
      // this call rather than the throw below.
      BaseToolbarLayoutBinding binding_toolbar = BaseToolbarLayoutBinding.bind(toolbar);

      // This id and the next are written in camelCase, unlike the others; R.id constants take the
      // layout id exactly, so renaming the id in the layout renames this constant.
      id = R.id.tvInviteSelfInvitedUserName;
      TextView tvInviteSelfInvitedUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteSelfInvitedUserName == null) {
        break missingId;
      }

      id = R.id.tvInviteSelfJoined;
      TextView tvInviteSelfJoined = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteSelfJoined == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      return new FragmentInviteJoinRoomBinding((LinearLayout) rootView, inviteIv, inviteName,
          inviteNumber, sureTv, binding_toolbar, tvInviteSelfInvitedUserName, tvInviteSelfJoined,
          viewStatus);
    }
    // id holds the id of the lookup that failed, because each step sets it before searching;
    // getResourceName turns it into a readable entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
