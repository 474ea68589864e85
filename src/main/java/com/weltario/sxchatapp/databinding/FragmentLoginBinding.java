/*
 * Holds typed references to the sixteen required views of the fragment_login layout under a
 * ConstraintLayout root. inflate creates the tree and calls bind. bind can also be used directly
 * on a tree inflated elsewhere, as long as its root is a ConstraintLayout and every listed id is
 * present beneath it. Lookups run in the same order as the constructor's parameters, so the first
 * absent id in that order is the one named in the thrown NullPointerException. No child here is an
 * included sub-layout, so every field is a plain view.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hjq.shape.view.ShapeTextView;
import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.widget.XEditText;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final XEditText etAccount;

  @NonNull
  public final XEditText etPassword;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llPrefix;

  @NonNull
  public final LinearLayout llWelcome;

  @NonNull
  public final TextView tvAppeal;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvPrefix;

  @NonNull
  public final ShapeTextView tvRegister;

  @NonNull
  public final TextView tvUserNotice;

  @NonNull
  public final TextView tvUserProxy;

  @NonNull
  public final View viewStatus;

  /**
   * etAccount and etPassword share a type, as do most of the TextViews. Swapping same-typed
   * neighbouring arguments still compiles but binds fields to the wrong views, so the argument
   * order in bind must match this list exactly.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLogin, @NonNull CheckBox cbCheck, @NonNull XEditText etAccount,
      @NonNull XEditText etPassword, @NonNull ImageView ivTop, @NonNull LinearLayout llMobile,
      @NonNull LinearLayout llPassword, @NonNull LinearLayout llPrefix,
      @NonNull LinearLayout llWelcome, @NonNull TextView tvAppeal, @NonNull TextView tvForget,
      @NonNull TextView tvPrefix, @NonNull ShapeTextView tvRegister, @NonNull TextView tvUserNotice,
      @NonNull TextView tvUserProxy, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbCheck = cbCheck;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.ivTop = ivTop;
    this.llMobile = llMobile;
    this.llPassword = llPassword;
    this.llPrefix = llPrefix;
    this.llWelcome = llWelcome;
    this.tvAppeal = tvAppeal;
    this.tvForget = tvForget;
    this.tvPrefix = tvPrefix;
    this.tvRegister = tvRegister;
    this.tvUserNotice = tvUserNotice;
    this.tvUserProxy = tvUserProxy;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached. The caller
   * adds getRoot() to its hierarchy itself.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, not parent. That root is
    // what bind searches and casts. Attaching is done separately below and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only when all sixteen ids are found; a tree that matches only some of them yields no
   * binding at all.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_login;
      // The generic lookup is cast to MaterialButton on assignment. A view with this id but of an
      // unrelated class therefore throws ClassCastException here instead of being reported as
      // missing.
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.et_account;
      XEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_password;
      XEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      LinearLayout llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_prefix;
      LinearLayout llPrefix = ViewBindings.findChildViewById(rootView, id);
      if (llPrefix == null) {
        break missingId;
      }

      id = R.id.ll_welcome;
      LinearLayout llWelcome = ViewBindings.findChildViewById(rootView, id);
      if (llWelcome == null) {
        break missingId;
      }

      // Example: if this view and tv_user_proxy are both absent, the first nine lookups succeed
      // and the break here leaves id at R.id.tv_appeal. The error names tv_appeal, and the later
      // absence is not reported until this one is resolved.
      id = R.id.tv_appeal;
      TextView tvAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvAppeal == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_prefix;
      TextView tvPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefix == null) {
        break missingId;
      }

      id = R.id.tv_register;
      ShapeTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_user_notice;
      TextView tvUserNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNotice == null) {
        break missingId;
      }

      id = R.id.tv_user_proxy;
      TextView tvUserProxy = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProxy == null) {
        break missingId;
      }

      id = R.id.view_status;
      // Typed as a plain View, so a view of any class with this id satisfies the lookup.
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. The cast fails with ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentLoginBinding((ConstraintLayout) rootView, btnLogin, cbCheck, etAccount,
          etPassword, ivTop, llMobile, llPassword, llPrefix, llWelcome, tvAppeal, tvForget,
          tvPrefix, tvRegister, tvUserNotice, tvUserProxy, viewStatus);
    }
    // The message carries the resource entry name instead of the raw integer, so the absent view
    // can be located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
