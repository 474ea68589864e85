/*
 * Holds typed references to the views of the fragment_web_login layout, so callers reach them as
 * fields instead of repeating lookups. Either inflate overload turns the layout resource into a
 * view tree and hands its root to bind. bind can also be called on a tree inflated elsewhere; it
 * finds every required child by id and builds one immutable instance. The toolbar child is wrapped
 * in its own BaseToolbarLayoutBinding, so its inner views are reached through that nested object.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hjq.shape.view.ShapeImageView;
import com.weltario.sxchatapp.R;

public final class FragmentWebLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final ConstraintLayout clWeb;

  @NonNull
  public final AppCompatImageView ivWebTop;

  @NonNull
  public final ShapeImageView sivHead;

  @NonNull
  public final BaseToolbarLayoutBinding toolbar;

  @NonNull
  public final AppCompatTextView tvAccount;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvVersionName;

  @NonNull
  public final View viewStatus;

  private FragmentWebLoginBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnLogin,
      @NonNull ConstraintLayout clWeb, @NonNull AppCompatImageView ivWebTop,
      @NonNull ShapeImageView sivHead, @NonNull BaseToolbarLayoutBinding toolbar,
      @NonNull AppCompatTextView tvAccount, @NonNull AppCompatTextView tvAppName,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvVersionName,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.clWeb = clWeb;
    this.ivWebTop = ivWebTop;
    this.sivHead = sivHead;
    this.toolbar = toolbar;
    this.tvAccount = tvAccount;
    this.tvAppName = tvAppName;
    this.tvName = tvName;
    this.tvVersionName = tvVersionName;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; a given parent is used only to build the root's layout params.
    // Attaching happens separately below, and attachToParent true with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_web_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming exactly the missing
    // view for the error below. Lookups run in a fixed order and the first absent one is reported.
    missingId: {
      id = R.id.btn_login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cl_web;
      ConstraintLayout clWeb = ViewBindings.findChildViewById(rootView, id);
      if (clWeb == null) {
        break missingId;
      }

      id = R.id.iv_web_top;
      AppCompatImageView ivWebTop = ViewBindings.findChildViewById(rootView, id);
      if (ivWebTop == null) {
        break missingId;
      }

      id = R.id.siv_head;
      ShapeImageView sivHead = ViewBindings.findChildViewById(rootView, id);
      if (sivHead == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found, so the nested bind never receives null.
      BaseToolbarLayoutBinding binding_toolbar = BaseToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_account;
      AppCompatTextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      AppCompatTextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast assumes the passed root is a ConstraintLayout. A root of any other type ends in a
      // ClassCastException rather than the missing-id error.
      return new FragmentWebLoginBinding((ConstraintLayout) rootView, btnLogin, clWeb, ivWebTop,
          sivHead, binding_toolbar, tvAccount, tvAppName, tvName, tvVersionName, viewStatus);
    }
    // Reached only through a break. For example, if btn_login and cl_web are present but
    // iv_web_top is not, id still holds R.id.iv_web_top and the message carries that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
