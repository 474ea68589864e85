/*
 * Binds popup_menu_add, a LinearLayout root with three RelativeLayout rows: rlAddFriend,
 * rlCreateGroup and rlScan. Control flows from inflate into bind, which requires all three rows
 * and otherwise throws with the name of the first missing id.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltario.sxchatapp.R;

public final class PopupMenuAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlAddFriend;

  @NonNull
  public final RelativeLayout rlCreateGroup;

  @NonNull
  public final RelativeLayout rlScan;

  private PopupMenuAddBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlAddFriend, @NonNull RelativeLayout rlCreateGroup,
      @NonNull RelativeLayout rlScan) {
    this.rootView = rootView;
    this.rlAddFriend = rlAddFriend;
    this.rlCreateGroup = rlCreateGroup;
    this.rlScan = rlScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; when
    // attachToParent is true the view is added afterwards, so bind receives the LinearLayout root
    // and not parent.
    View root = inflater.inflate(R.layout.popup_menu_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuAddBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups share one labeled block; any null jumps past the constructor, and checking
    // stops at the first gap, so a missing rl_create_group leaves rl_scan unchecked.
    missingId: {
      id = R.id.rl_add_friend;
      RelativeLayout rlAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (rlAddFriend == null) {
        break missingId;
      }

      id = R.id.rl_create_group;
      RelativeLayout rlCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlCreateGroup == null) {
        break missingId;
      }

      id = R.id.rl_scan;
      RelativeLayout rlScan = ViewBindings.findChildViewById(rootView, id);
      if (rlScan == null) {
        break missingId;
      }

      return new PopupMenuAddBinding((LinearLayout) rootView, rlAddFriend, rlCreateGroup, rlScan);
    }
    // getResourceName resolves the failing id, for example to package:id/rl_scan, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
