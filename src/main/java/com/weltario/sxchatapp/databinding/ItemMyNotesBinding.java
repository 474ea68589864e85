/*
 * Wraps the item_my_notes layout, a ShapeConstraintLayout root holding two image views, a
 * LinearLayout and four TextViews. Callers inflate through the static methods or call bind on an
 * existing view. bind resolves every child by ID before building the binding, so all seven public
 * fields are non-null on any returned instance. A layout missing an ID makes bind throw instead of
 * returning.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.weltario.sxchatapp.R;

public final class ItemMyNotesBinding implements ViewBinding {
  /**
   * The root type comes from the com.hjq.shape library, and getRoot returns it with that type.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  private ItemMyNotesBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivDel, @NonNull LinearLayout llTip, @NonNull TextView tvCreateTime,
      @NonNull TextView tvErrorTip, @NonNull TextView tvState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivDel = ivDel;
    this.llTip = llTip;
    this.tvCreateTime = tvCreateTime;
    this.tvErrorTip = tvErrorTip;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the returned view is the note item root with
    // layout params for parent, not the parent itself.
    View root = inflater.inflate(R.layout.item_my_notes, parent, false);
    // Needs a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyNotesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from iv_avatar to tv_title in field order. Each one sets id first, so a break
    // reports the first child that is missing.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_error_tip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ShapeConstraintLayout cast runs only after all seven children are found, and throws
      // ClassCastException for any other root type.
      return new ItemMyNotesBinding((ShapeConstraintLayout) rootView, ivAvatar, ivDel, llTip,
          tvCreateTime, tvErrorTip, tvState, tvTitle);
    }
    // A single exit for every failed lookup; the numeric id is turned into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
