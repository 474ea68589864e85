/*
 * Gives typed access to the fragment_feedback layout, whose root is a LinearLayout: text fields,
 * an image picker area with a RecyclerView, several shaped text buttons, an included toolbar and a
 * status view. `inflate` builds the tree and passes its root to `bind`. `bind` finds each child by
 * id in a fixed order, wraps the toolbar in its own binding, and fills the private constructor.
 * The root also appears as the llRoot field, taken from the root view itself rather than looked
 * up. A missing child ends binding with a NullPointerException naming its id.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.weltario.sxchatapp.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llImg;

  /**
   * Refers to the same LinearLayout object that `getRoot` returns, because `bind` sets it from the
   * root view.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout lll;

  @NonNull
  public final RecyclerView rcImgs;

  @NonNull
  public final ShapeTextView stvCommit;

  @NonNull
  public final ShapeTextView stvFun;

  @NonNull
  public final ShapeTextView stvOther;

  @NonNull
  public final ShapeTextView stvPropose;

  /**
   * This is the included toolbar's binding, not a View; the toolbar's inner views are reached
   * through it.
   */
  @NonNull
  public final BaseToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvContentCount;

  /**
   * Kept as a bare View with no narrower type.
   */
  @NonNull
  public final View viewStatus;

  private FragmentFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText etAccount,
      @NonNull EditText etContent, @NonNull ImageView ivAdd, @NonNull LinearLayout llImg,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout lll, @NonNull RecyclerView rcImgs,
      @NonNull ShapeTextView stvCommit, @NonNull ShapeTextView stvFun,
      @NonNull ShapeTextView stvOther, @NonNull ShapeTextView stvPropose,
      @NonNull BaseToolbarLayoutBinding toolbar, @NonNull TextView tvContentCount,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etContent = etContent;
    this.ivAdd = ivAdd;
    this.llImg = llImg;
    this.llRoot = llRoot;
    this.lll = lll;
    this.rcImgs = rcImgs;
    this.stvCommit = stvCommit;
    this.stvFun = stvFun;
    this.stvOther = stvOther;
    this.stvPropose = stvPropose;
    this.toolbar = toolbar;
    this.tvContentCount = tvContentCount;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling `addView` lets both inflate paths end in the same
    // `bind`. When attachToParent is true, parent must be non-null or `addView` throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; the last id tried is reported.
    int id;
    missingId: {
      // Example: if et_account, et_content and iv_add exist but ll_img does not, id holds
      // R.id.ll_img at the break and the message names ll_img.
      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ll_img;
      LinearLayout llImg = ViewBindings.findChildViewById(rootView, id);
      if (llImg == null) {
        break missingId;
      }

      // The root is taken by a cast rather than a lookup, so this step never breaks out and leaves
      // id unchanged. A non-LinearLayout root throws ClassCastException here, before the remaining
      // lookups run.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.lll;
      LinearLayout lll = ViewBindings.findChildViewById(rootView, id);
      if (lll == null) {
        break missingId;
      }

      id = R.id.rc_imgs;
      RecyclerView rcImgs = ViewBindings.findChildViewById(rootView, id);
      if (rcImgs == null) {
        break missingId;
      }

      id = R.id.stv_commit;
      ShapeTextView stvCommit = ViewBindings.findChildViewById(rootView, id);
      if (stvCommit == null) {
        break missingId;
      }

      id = R.id.stv_fun;
      ShapeTextView stvFun = ViewBindings.findChildViewById(rootView, id);
      if (stvFun == null) {
        break missingId;
      }

      id = R.id.stv_other;
      ShapeTextView stvOther = ViewBindings.findChildViewById(rootView, id);
      if (stvOther == null) {
        break missingId;
      }

      id = R.id.stv_propose;
      ShapeTextView stvPropose = ViewBindings.findChildViewById(rootView, id);
      if (stvPropose == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested toolbar binding is created right after its view is found, ahead of the
      // tv_content_count and view_status lookups.
      BaseToolbarLayoutBinding binding_toolbar = BaseToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_content_count;
      TextView tvContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // rootView is passed twice, as the binding root and as llRoot, so both fields hold the same
      // LinearLayout.
      return new FragmentFeedbackBinding((LinearLayout) rootView, etAccount, etContent, ivAdd,
          llImg, llRoot, lll, rcImgs, stvCommit, stvFun, stvOther, stvPropose, binding_toolbar,
          tvContentCount, viewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
