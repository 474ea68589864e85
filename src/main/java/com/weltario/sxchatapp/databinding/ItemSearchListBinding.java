/*
 * Binds the item_search_list layout, a RelativeLayout root with an avatar image and a name text
 * view. The inflate overloads inflate the layout and pass its root to bind. bind looks up both
 * children by id and returns the binding only when both exist, otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.weltario.sxchatapp.R;

public final class ItemSearchListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivManagerAvatar;

  @NonNull
  public final TextView tvManagerName;

  private ItemSearchListBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivManagerAvatar, @NonNull TextView tvManagerName) {
    this.rootView = rootView;
    this.ivManagerAvatar = ivManagerAvatar;
    this.tvManagerName = tvManagerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container supplies layout params and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the item root for bind; attaching is left to
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_manager_avatar;
      ShapeableImageView ivManagerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivManagerAvatar == null) {
        break missingId;
      }

      id = R.id.tv_manager_name;
      TextView tvManagerName = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerName == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; if the layout's root is not a RelativeLayout, the
      // cast throws ClassCastException instead of the missing-view error.
      return new ItemSearchListBinding((RelativeLayout) rootView, ivManagerAvatar, tvManagerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
