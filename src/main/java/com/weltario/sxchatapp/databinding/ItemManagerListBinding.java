/*
 * Gives typed access to the views of the item_manager_list layout: a MaterialButton, a
 * ShapeableImageView and two TextViews under a RelativeLayout root. The static inflate methods
 * create the view tree and hand it to bind. bind resolves each child by ID in a fixed order and
 * builds the binding through the private constructor. A missing child ends in a
 * NullPointerException naming its resource.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.weltario.sxchatapp.R;

public final class ItemManagerListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ShapeableImageView ivManagerAvatar;

  @NonNull
  public final TextView tvManagerName;

  @NonNull
  public final TextView tvTag;

  private ItemManagerListBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull ShapeableImageView ivManagerAvatar,
      @NonNull TextView tvManagerName, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivManagerAvatar = ivManagerAvatar;
    this.tvManagerName = tvManagerName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params sized for that
    // parent while returning the root, not the parent.
    View root = inflater.inflate(R.layout.item_manager_list, parent, false);
    // A true attachToParent with a null parent fails here, since addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before searching, so a break leaves id pointing at the child that was
    // not found; btn_action is checked first and tv_tag last.
    missingId: {
      id = R.id.btn_action;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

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

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here,
      // after all four children were found.
      return new ItemManagerListBinding((RelativeLayout) rootView, btnAction, ivManagerAvatar,
          tvManagerName, tvTag);
    }
    // The lookup and the exception sit after the labelled block, so the single throw serves all
    // four failed lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
