/*
 * Binds the fragment_vip_code layout, whose root is a ScrollView, to typed fields. These cover an
 * edit text, two image views, a linear layout, a RecyclerView, a shape button and three text
 * views. inflate creates the tree and then delegates to bind, which looks up each child in turn
 * and builds the instance only after all of them are found. A missing child aborts binding with an
 * exception that names its ID, so no half-filled binding is ever returned.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.weltario.sxchatapp.R;

public final class FragmentVipCodeBinding implements ViewBinding {
  /**
   * Typed as ScrollView to match the cast in bind, so getRoot returns the scroll container
   * directly.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDis;

  @NonNull
  public final LinearLayout llVipAgree;

  @NonNull
  public final RecyclerView rcType;

  @NonNull
  public final ShapeButton sbDefine;

  @NonNull
  public final TextView tvChooseContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMainPay;

  private FragmentVipCodeBinding(@NonNull ScrollView rootView, @NonNull EditText etCount,
      @NonNull ImageView ivAdd, @NonNull ImageView ivDis, @NonNull LinearLayout llVipAgree,
      @NonNull RecyclerView rcType, @NonNull ShapeButton sbDefine,
      @NonNull TextView tvChooseContent, @NonNull TextView tvCount, @NonNull TextView tvMainPay) {
    this.rootView = rootView;
    this.etCount = etCount;
    this.ivAdd = ivAdd;
    this.ivDis = ivDis;
    this.llVipAgree = llVipAgree;
    this.rcType = rcType;
    this.sbDefine = sbDefine;
    this.tvChooseContent = tvChooseContent;
    this.tvCount = tvCount;
    this.tvMainPay = tvMainPay;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and no attaching, so the result must be
    // added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens through the
    // explicit addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vip_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipCodeBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, so after a break the code below knows which lookup failed.
    int id;
    missingId: {
      // et_count is checked first; if it is missing, none of the later IDs are looked up and
      // et_count is the one reported.
      id = R.id.et_count;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_dis;
      ImageView ivDis = ViewBindings.findChildViewById(rootView, id);
      if (ivDis == null) {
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

      id = R.id.tv_choose_content;
      TextView tvChooseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_main_pay;
      TextView tvMainPay = ViewBindings.findChildViewById(rootView, id);
      if (tvMainPay == null) {
        break missingId;
      }

      // Only reached after all nine lookups succeed. The root must really be a ScrollView, or the
      // cast throws ClassCastException.
      return new FragmentVipCodeBinding((ScrollView) rootView, etCount, ivAdd, ivDis, llVipAgree,
          rcType, sbDefine, tvChooseContent, tvCount, tvMainPay);
    }
    // Converts the numeric ID into its resource name, for example
    // com.weltario.sxchatapp:id/tv_main_pay, so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
