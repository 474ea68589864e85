/*
 * Gives typed access to the views of the fragment_mine_web layout: a button, an inner
 * ConstraintLayout, three images, four texts, the included toolbar and a status view. The inflate
 * overloads create the tree and delegate to bind. bind resolves eleven ids in a fixed order, stops
 * at the first one that is absent, and calls the private constructor only when all are found.
 * Every field is final and set once, so the object never changes after bind returns.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.weltario.sxchatapp.R;

/**
 * 我的界面 | 网页版 - 适配布局
 *
 */
public final class FragmentMineWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnScan;

  @NonNull
  public final ConstraintLayout clWeb;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivWebTop;

  @NonNull
  public final ImageView ivWebsite;

  /**
   * A nested binding for the included toolbar layout; its own views are reached through it, not by
   * ids in this class.
   */
  @NonNull
  public final BaseToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final TextView tvWebTips;

  @NonNull
  public final TextView tvWebUrl;

  @NonNull
  public final View viewStatus;

  private FragmentMineWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnScan, @NonNull ConstraintLayout clWeb, @NonNull ImageView ivCopy,
      @NonNull ImageView ivWebTop, @NonNull ImageView ivWebsite,
      @NonNull BaseToolbarLayoutBinding toolbar, @NonNull TextView tvAppName,
      @NonNull TextView tvVersionName, @NonNull TextView tvWebTips, @NonNull TextView tvWebUrl,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.clWeb = clWeb;
    this.ivCopy = ivCopy;
    this.ivWebTop = ivWebTop;
    this.ivWebsite = ivWebsite;
    this.toolbar = toolbar;
    this.tvAppName = tvAppName;
    this.tvVersionName = tvVersionName;
    this.tvWebTips = tvWebTips;
    this.tvWebUrl = tvWebUrl;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout_ attributes are not turned into layout
    // params until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be built; attachToRoot stays false and the add is
    // done below. parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineWebBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first and breaks out on null, so when the block is left early, id
    // names the first absent view in the order shown.
    missingId: {
      id = R.id.btn_scan;
      MaterialButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.cl_web;
      ConstraintLayout clWeb = ViewBindings.findChildViewById(rootView, id);
      if (clWeb == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_web_top;
      ImageView ivWebTop = ViewBindings.findChildViewById(rootView, id);
      if (ivWebTop == null) {
        break missingId;
      }

      id = R.id.iv_website;
      ImageView ivWebsite = ViewBindings.findChildViewById(rootView, id);
      if (ivWebsite == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built as soon as its root is found, before the later views are
      // checked. If one of those is missing, this binding is dropped and the exception below is
      // thrown.
      BaseToolbarLayoutBinding binding_toolbar = BaseToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.tv_web_tips;
      TextView tvWebTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWebTips == null) {
        break missingId;
      }

      id = R.id.tv_web_url;
      TextView tvWebUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvWebUrl == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      return new FragmentMineWebBinding((ConstraintLayout) rootView, btnScan, clWeb, ivCopy,
          ivWebTop, ivWebsite, binding_toolbar, tvAppName, tvVersionName, tvWebTips, tvWebUrl,
          viewStatus);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message, so the failure names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
