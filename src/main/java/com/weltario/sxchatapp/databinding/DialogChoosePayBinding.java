/*
 * Binds the dialog_choose_pay layout with a FrameLayout root. It holds two checkboxes with their
 * row containers, cancel and pay buttons of the ShapeButton type, and a money text. bind finds the
 * seven children in a fixed order and stops at the first one missing, reporting its resource name;
 * otherwise it returns an instance holding all of them.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.weltario.sxchatapp.R;

public final class DialogChoosePayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * cbAli and llAlipay are separate views; the binding only exposes them and links nothing between
   * a row and its checkbox.
   */
  @NonNull
  public final CheckBox cbAli;

  @NonNull
  public final CheckBox cbWechat;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final ShapeButton sbCancel;

  @NonNull
  public final ShapeButton sbPay;

  @NonNull
  public final TextView tvMoney;

  private DialogChoosePayBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbAli,
      @NonNull CheckBox cbWechat, @NonNull LinearLayout llAlipay, @NonNull LinearLayout llWechat,
      @NonNull ShapeButton sbCancel, @NonNull ShapeButton sbPay, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.cbAli = cbAli;
    this.cbWechat = cbWechat;
    this.llAlipay = llAlipay;
    this.llWechat = llWechat;
    this.sbCancel = sbCancel;
    this.sbPay = sbPay;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoosePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the root's layout params come from it, but the inflater never attaches;
    // attachment below depends solely on attachToParent.
    View root = inflater.inflate(R.layout.dialog_choose_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when several ids are missing, only the first in order
    // (cb_ali, cb_wechat, ll_alipay and so on) is named in the error.
    missingId: {
      id = R.id.cb_ali;
      CheckBox cbAli = ViewBindings.findChildViewById(rootView, id);
      if (cbAli == null) {
        break missingId;
      }

      id = R.id.cb_wechat;
      CheckBox cbWechat = ViewBindings.findChildViewById(rootView, id);
      if (cbWechat == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.sb_cancel;
      ShapeButton sbCancel = ViewBindings.findChildViewById(rootView, id);
      if (sbCancel == null) {
        break missingId;
      }

      id = R.id.sb_pay;
      ShapeButton sbPay = ViewBindings.findChildViewById(rootView, id);
      if (sbPay == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast, so the layout's root type and this field's
      // type have to change together.
      return new DialogChoosePayBinding((FrameLayout) rootView, cbAli, cbWechat, llAlipay, llWechat,
          sbCancel, sbPay, tvMoney);
    }
    // getResourceName turns the int id back into its full resource name, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
