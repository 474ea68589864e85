/*
 * Inflates the item_instant_message2 layout and holds its two required child views, a
 * ShapeableImageView and a TextView, under a LinearLayout root. Both inflate overloads lead to
 * bind, and bind either returns a binding with every field set or throws, so callers never see a
 * partly filled binding.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.weltario.sxchatapp.R;

public final class ItemInstantMessage2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView hvFriend;

  @NonNull
  public final TextView tvFriend;

  private ItemInstantMessage2Binding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView hvFriend, @NonNull TextView tvFriend) {
    this.rootView = rootView;
    this.hvFriend = hvFriend;
    this.tvFriend = tvFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstantMessage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstantMessage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is passed. The parent still supplies
    // layout params, and the call returns the item root instead of the parent; attaching is then
    // done by hand.
    View root = inflater.inflate(R.layout.item_instant_message2, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstantMessage2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block, leaving id at the ID that was missing. Lookups
    // run in field order, so the first missing view is the one reported.
    missingId: {
      id = R.id.hv_friend;
      ShapeableImageView hvFriend = ViewBindings.findChildViewById(rootView, id);
      if (hvFriend == null) {
        break missingId;
      }

      id = R.id.tv_friend;
      TextView tvFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvFriend == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ItemInstantMessage2Binding((LinearLayout) rootView, hvFriend, tvFriend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
