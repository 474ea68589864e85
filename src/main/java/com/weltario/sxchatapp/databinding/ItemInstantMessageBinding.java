/*
 * Wraps the item_instant_message layout, a LinearLayout holding an avatar image view and a text
 * view. inflate builds the view tree and passes it to bind, which finds both children by ID and
 * stores them in final public fields. A layout missing either ID fails in bind with a
 * NullPointerException that names the missing resource, so a binding that is returned always has
 * both views.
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

public final class ItemInstantMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView hvFriend;

  @NonNull
  public final TextView tvFriend;

  private ItemInstantMessageBinding(@NonNull LinearLayout rootView,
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
  public static ItemInstantMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstantMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the parent's layout params for
    // the root and still return the root itself, which bind needs.
    View root = inflater.inflate(R.layout.item_instant_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstantMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // hv_friend is looked up before tv_friend; if both are missing, only hv_friend is named in the
    // error.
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

      return new ItemInstantMessageBinding((LinearLayout) rootView, hvFriend, tvFriend);
    }
    // getResourceName turns the numeric ID left by the failed step into its full resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
