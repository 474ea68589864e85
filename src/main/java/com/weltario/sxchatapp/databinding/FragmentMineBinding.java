/*
 * Holds typed references to the twenty-three required views of fragment_mine, plus the
 * ConstraintLayout root. inflate creates the tree and hands it to bind. bind looks up each id in a
 * fixed order, continues only while every lookup succeeds, and constructs the binding once all
 * have been found. The first absent id stops the walk and is named in a NullPointerException, so a
 * layout missing several views reports them one per run. Here toolbar is an androidx Toolbar found
 * directly, not an included layout wrapped in its own binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.weltario.sxchatapp.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it as a ConstraintLayout so no cast is
   * needed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root. It is a different view from rootView and is found
   * by id like the rest.
   */
  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivMineQr;

  @NonNull
  public final ImageView ivMineQrScan;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView stAboutUs;

  @NonNull
  public final TextView stAuthentication;

  @NonNull
  public final TextView stCollect;

  @NonNull
  public final TextView stConnectOff;

  @NonNull
  public final TextView stMineWeb;

  @NonNull
  public final TextView stSetting;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAuthentication;

  @NonNull
  public final TextView tvCodeCount;

  @NonNull
  public final TextView tvCodeCountC;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvE;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVipDate;

  @NonNull
  public final TextView tvVipTip;

  /**
   * Typed as a plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View viewStatus;

  /**
   * Takes twenty-four arguments, all checked non-null by bind before the call. Most are TextViews,
   * so swapping two same-typed arguments still compiles but points fields at the wrong views. The
   * order must match this parameter list exactly.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInfo, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivMineQr, @NonNull ImageView ivMineQrScan, @NonNull ImageView ivVip,
      @NonNull LinearLayout ll1, @NonNull TextView stAboutUs, @NonNull TextView stAuthentication,
      @NonNull TextView stCollect, @NonNull TextView stConnectOff, @NonNull TextView stMineWeb,
      @NonNull TextView stSetting, @NonNull Toolbar toolbar, @NonNull TextView tvAuthentication,
      @NonNull TextView tvCodeCount, @NonNull TextView tvCodeCountC, @NonNull TextView tvCopy,
      @NonNull TextView tvE, @NonNull TextView tvUserId, @NonNull TextView tvUserName,
      @NonNull TextView tvVipDate, @NonNull TextView tvVipTip, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.ivAvatar = ivAvatar;
    this.ivMineQr = ivMineQr;
    this.ivMineQrScan = ivMineQrScan;
    this.ivVip = ivVip;
    this.ll1 = ll1;
    this.stAboutUs = stAboutUs;
    this.stAuthentication = stAuthentication;
    this.stCollect = stCollect;
    this.stConnectOff = stConnectOff;
    this.stMineWeb = stMineWeb;
    this.stSetting = stSetting;
    this.toolbar = toolbar;
    this.tvAuthentication = tvAuthentication;
    this.tvCodeCount = tvCodeCount;
    this.tvCodeCountC = tvCodeCountC;
    this.tvCopy = tvCopy;
    this.tvE = tvE;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvVipDate = tvVipDate;
    this.tvVipTip = tvVipTip;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached. Callers
   * add getRoot() to their hierarchy themselves.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // what bind and its root cast need. Attaching happens by hand below and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before the lookup, so id always names the view being checked when a
   * break occurs.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_mine_qr;
      ImageView ivMineQr = ViewBindings.findChildViewById(rootView, id);
      if (ivMineQr == null) {
        break missingId;
      }

      id = R.id.iv_mine_qr_scan;
      ImageView ivMineQrScan = ViewBindings.findChildViewById(rootView, id);
      if (ivMineQrScan == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.st_about_us;
      TextView stAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (stAboutUs == null) {
        break missingId;
      }

      id = R.id.st_authentication;
      TextView stAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (stAuthentication == null) {
        break missingId;
      }

      id = R.id.st_collect;
      TextView stCollect = ViewBindings.findChildViewById(rootView, id);
      if (stCollect == null) {
        break missingId;
      }

      id = R.id.st_connect_off;
      TextView stConnectOff = ViewBindings.findChildViewById(rootView, id);
      if (stConnectOff == null) {
        break missingId;
      }

      id = R.id.st_mine_web;
      TextView stMineWeb = ViewBindings.findChildViewById(rootView, id);
      if (stMineWeb == null) {
        break missingId;
      }

      id = R.id.st_setting;
      TextView stSetting = ViewBindings.findChildViewById(rootView, id);
      if (stSetting == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById is generic, so the result is cast to Toolbar on assignment. A view with
      // this id of an unrelated class throws ClassCastException here rather than the
      // NullPointerException below.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_authentication;
      TextView tvAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthentication == null) {
        break missingId;
      }

      id = R.id.tv_code_count;
      TextView tvCodeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeCount == null) {
        break missingId;
      }

      id = R.id.tv_code_count_c;
      TextView tvCodeCountC = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeCountC == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_e;
      TextView tvE = ViewBindings.findChildViewById(rootView, id);
      if (tvE == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_vip_date;
      TextView tvVipDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDate == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip;
      TextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed. The root cast requires rootView to be
      // a ConstraintLayout.
      return new FragmentMineBinding((ConstraintLayout) rootView, clInfo, ivAvatar, ivMineQr,
          ivMineQrScan, ivVip, ll1, stAboutUs, stAuthentication, stCollect, stConnectOff, stMineWeb,
          stSetting, toolbar, tvAuthentication, tvCodeCount, tvCodeCountC, tvCopy, tvE, tvUserId,
          tvUserName, tvVipDate, tvVipTip, viewStatus);
    }
    // Example: with tv_vip_date absent, the first twenty lookups succeed and the break leaves id
    // at R.id.tv_vip_date. getResourceName then gives that entry's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
