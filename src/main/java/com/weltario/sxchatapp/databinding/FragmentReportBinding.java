/*
 * Gives typed access to the views of the fragment_report layout. Both inflate methods build the
 * view tree and pass its root to bind. bind finds eight required child views by id, wraps the
 * toolbar view in its own nested binding, and only then calls the private constructor. A view that
 * cannot be found ends in an exception naming its id. The final fields are set once in the
 * constructor and never change.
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

import com.weltario.sxchatapp.R;

public final class FragmentReportBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, which narrows the return type from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final RecyclerView rc;

  @NonNull
  public final RecyclerView rcImgs;

  /**
   * Holds the nested binding made from the view with id toolbar, rather than that view itself.
   */
  @NonNull
  public final BaseToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final View viewStatus;

  private FragmentReportBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivAdd, @NonNull LinearLayout llImg, @NonNull RecyclerView rc,
      @NonNull RecyclerView rcImgs, @NonNull BaseToolbarLayoutBinding toolbar,
      @NonNull TextView tvContentCount, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivAdd = ivAdd;
    this.llImg = llImg;
    this.rc = rc;
    this.rcImgs = rcImgs;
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
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout parameters from it. Attaching is
    // done by hand below, and if attachToParent is true a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of the lookups decides which id is reported: if iv_add and rc were both absent, id
    // still holds R.id.iv_add at the break, and only that name appears.
    missingId: {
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

      id = R.id.rc;
      RecyclerView rc = ViewBindings.findChildViewById(rootView, id);
      if (rc == null) {
        break missingId;
      }

      id = R.id.rc_imgs;
      RecyclerView rcImgs = ViewBindings.findChildViewById(rootView, id);
      if (rcImgs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built as soon as the toolbar view is found, before the later checks, so a missing
      // tv_content_count or view_status discards it.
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

      // The cast comes only after all lookups succeed, so a root that is not a LinearLayout fails
      // with a ClassCastException instead of the missing-view message.
      return new FragmentReportBinding((LinearLayout) rootView, etContent, ivAdd, llImg, rc, rcImgs,
          binding_toolbar, tvContentCount, viewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
