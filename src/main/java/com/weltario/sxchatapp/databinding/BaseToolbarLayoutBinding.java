/*
 * Gives typed access to the base_toolbar_layout layout, whose top view is a Toolbar. Besides its
 * own inflate path, ActivityMessageinstantBinding and ActivityNewchatPersonSelectedBinding call
 * bind on their included toolbar view. bind looks up six children in order and throws a
 * NullPointerException naming the first missing one. The toolbar field needs no lookup because it
 * is the root itself.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltario.sxchatapp.R;

public final class BaseToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llBack;

  /**
   * Same object as rootView, so toolbar and getRoot return one view.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMoreSelectCancel;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvRight;

  private BaseToolbarLayoutBinding(@NonNull Toolbar rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivRight, @NonNull LinearLayout llBack, @NonNull Toolbar toolbar,
      @NonNull TextView tvMoreSelectCancel, @NonNull TextView tvPageTitle,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.llBack = llBack;
    this.toolbar = toolbar;
    this.tvMoreSelectCancel = tvMoreSelectCancel;
    this.tvPageTitle = tvPageTitle;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the Toolbar itself; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.base_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseToolbarLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // The lookup order is iv_back, iv_right, ll_back, tv_more_select_cancel, tv_page_title,
    // tv_right. id keeps the last one attempted, so only the first absent child is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      // The root cast sits between lookups. A non-Toolbar root therefore fails with
      // ClassCastException only after the first three children were found; a root missing iv_back
      // reports that id instead.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tv_more_select_cancel;
      TextView tvMoreSelectCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSelectCancel == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new BaseToolbarLayoutBinding((Toolbar) rootView, ivBack, ivRight, llBack, toolbar,
          tvMoreSelectCancel, tvPageTitle, tvRight);
    }
    // For a missing tv_right, the message ends with the package name followed by :id/tv_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
