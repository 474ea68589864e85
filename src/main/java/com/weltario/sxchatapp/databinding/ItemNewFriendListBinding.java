/*
 * Holds typed references to the item_new_friend_list views: an action button, an avatar image, two
 * text views and a divider, all under a ConstraintLayout root. Callers either inflate the layout
 * through one of the inflate overloads, which both end in bind, or pass a root they inflated
 * themselves straight to bind. bind finds each child by id and throws a NullPointerException
 * naming the first id it cannot find. As a result, a returned instance has every field set.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.weltario.sxchatapp.R;

public final class ItemNewFriendListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  /**
   * Same object as the root view, not a separate child, because bind fills it by casting rootView;
   * anything done to clItem also affects what getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ShapeableImageView ivFriendAvatar;

  @NonNull
  public final TextView tvFriendName;

  @NonNull
  public final TextView tvFriendSub;

  @NonNull
  public final View viewLine;

  private ItemNewFriendListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull ConstraintLayout clItem,
      @NonNull ShapeableImageView ivFriendAvatar, @NonNull TextView tvFriendName,
      @NonNull TextView tvFriendSub, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.clItem = clItem;
    this.ivFriendAvatar = ivFriendAvatar;
    this.tvFriendName = tvFriendName;
    this.tvFriendSub = tvFriendSub;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the item root rather than the
    // parent, which is what bind needs. The view is added to the parent afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewFriendListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_action;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // The root itself serves as clItem, so there is no lookup; this cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.iv_friend_avatar;
      ShapeableImageView ivFriendAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendAvatar == null) {
        break missingId;
      }

      id = R.id.tv_friend_name;
      TextView tvFriendName = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendName == null) {
        break missingId;
      }

      id = R.id.tv_friend_sub;
      TextView tvFriendSub = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendSub == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemNewFriendListBinding((ConstraintLayout) rootView, btnAction, clItem,
          ivFriendAvatar, tvFriendName, tvFriendSub, viewLine);
    }
    // getResourceName turns the int id into its package:type/entry form. For example, a missing
    // avatar view is reported by the full name of iv_friend_avatar instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
