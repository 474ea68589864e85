/*
 * Binds the fragment_vip_vip layout, rooted in a NestedScrollView, to typed fields. These are two
 * image views, a linear layout, a RecyclerView, a shape button, two shape recycler views and three
 * text views. inflate builds the tree and then delegates to bind, which finds each child by ID in
 * a fixed order. bind constructs the binding only if all ten are present, and otherwise throws
 * naming the first missing one. Every field is final and set once, so the binding stays tied to
 * the tree it was built from.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeButton;
import com.weltario.sxchatapp.R;

public final class FragmentVipVipBinding implements ViewBinding {
  /**
   * NestedScrollView root, returned by getRoot; bind casts the root to this type, so the layout
   * must use it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivOff;

  @NonNull
  public final ImageView ivOn;

  @NonNull
  public final LinearLayout llVipAgree;

  @NonNull
  public final RecyclerView rcType;

  @NonNull
  public final ShapeButton sbDefine;

  @NonNull
  public final ShapeRecyclerView setEquity;

  @NonNull
  public final ShapeRecyclerView setEquityVip;

  @NonNull
  public final TextView tvChooseContent;

  @NonNull
  public final TextView tvTipOff;

  @NonNull
  public final TextView tvTipOn;

  private FragmentVipVipBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivOff,
      @NonNull ImageView ivOn, @NonNull LinearLayout llVipAgree, @NonNull RecyclerView rcType,
      @NonNull ShapeButton sbDefine, @NonNull ShapeRecyclerView setEquity,
      @NonNull ShapeRecyclerView setEquityVip, @NonNull TextView tvChooseContent,
      @NonNull TextView tvTipOff, @NonNull TextView tvTipOn) {
    this.rootView = rootView;
    this.ivOff = ivOff;
    this.ivOn = ivOn;
    this.llVipAgree = llVipAgree;
    this.rcType = rcType;
    this.sbDefine = sbDefine;
    this.setEquity = setEquity;
    this.setEquityVip = setEquityVip;
    this.tvChooseContent = tvChooseContent;
    this.tvTipOff = tvTipOff;
    this.tvTipOn = tvTipOn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false; nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, using parent only for layout
    // params. The explicit addView below attaches it instead, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vip_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipVipBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it identifies which child was missing.
    int id;
    missingId: {
      // Each check breaks out at the first null. If iv_on and tv_tip_on are both absent, only
      // iv_on is reported, because it is searched earlier.
      id = R.id.iv_off;
      ImageView ivOff = ViewBindings.findChildViewById(rootView, id);
      if (ivOff == null) {
        break missingId;
      }

      id = R.id.iv_on;
      ImageView ivOn = ViewBindings.findChildViewById(rootView, id);
      if (ivOn == null) {
        break missingId;
      }

      id = R.id.ll_vip_agree;
      LinearLayout llVipAgree = ViewBindings.findChildViewById(rootView, id);
      if (llVipAgree == null) {
        break missingId;
      }

      id = R.id.rc_type;
      RecyclerView rcType = ViewBindings.findChildViewById(rootView, id);
      if (rcType == null) {
        break missingId;
      }

      id = R.id.sb_define;
      ShapeButton sbDefine = ViewBindings.findChildViewById(rootView, id);
      if (sbDefine == null) {
        break missingId;
      }

      // Found with the same lookup as the plain views; only the declared type differs, so a view
      // of another class under this ID would fail the assignment with ClassCastException.
      id = R.id.set_equity;
      ShapeRecyclerView setEquity = ViewBindings.findChildViewById(rootView, id);
      if (setEquity == null) {
        break missingId;
      }

      id = R.id.set_equity_vip;
      ShapeRecyclerView setEquityVip = ViewBindings.findChildViewById(rootView, id);
      if (setEquityVip == null) {
        break missingId;
      }

      id = R.id.tv_choose_content;
      TextView tvChooseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseContent == null) {
        break missingId;
      }

      id = R.id.tv_tip_off;
      TextView tvTipOff = ViewBindings.findChildViewById(rootView, id);
      if (tvTipOff == null) {
        break missingId;
      }

      id = R.id.tv_tip_on;
      TextView tvTipOn = ViewBindings.findChildViewById(rootView, id);
      if (tvTipOn == null) {
        break missingId;
      }

      // Runs only after all ten lookups returned views. The cast throws ClassCastException if the
      // root is not a NestedScrollView.
      return new FragmentVipVipBinding((NestedScrollView) rootView, ivOff, ivOn, llVipAgree,
          rcType, sbDefine, setEquity, setEquityVip, tvChooseContent, tvTipOff, tvTipOn);
    }
    // getResourceName gives a name such as com.weltario.sxchatapp:id/tv_tip_off, which makes the
    // NullPointerException message point at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
