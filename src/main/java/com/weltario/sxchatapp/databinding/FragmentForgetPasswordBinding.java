/*
 * Gives typed access to the fragment_forget_password layout: a ConstraintLayout root with four
 * XEditText fields, a MaterialButton, two text views, several row containers and an included
 * close-toolbar layout. bind looks up sixteen children by id in field order and builds the
 * instance only when all are found; otherwise it throws a NullPointerException naming the first
 * missing id. The root layout is exposed twice, through getRoot and through the public root field,
 * and both point at the same object. Callers get an instance from either inflate overload or by
 * passing an already inflated tree to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.widget.XEditText;

public final class FragmentForgetPasswordBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, after bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final XEditText etCode;

  @NonNull
  public final XEditText etMobile;

  @NonNull
  public final XEditText etPassword;

  @NonNull
  public final XEditText etPasswordAgain;

  @NonNull
  public final ImageView ivTop;

  /**
   * Typed as ShapeLinearLayout rather than a plain LinearLayout, so the element under the ll id
   * must be of that class.
   */
  @NonNull
  public final ShapeLinearLayout ll;

  @NonNull
  public final LinearLayout llConfirmPassword;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llPrefix;

  @NonNull
  public final LinearLayout llSettingPassword;

  /**
   * Same object as rootView. It is taken from the root itself, not found by an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Nested binding for the included toolbar layout, found under the toolbar id.
   */
  @NonNull
  public final CloseToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvPrefix;

  @NonNull
  public final View viewStatus;

  /**
   * Called only from bind once all sixteen lookups have succeeded. rootView and root receive the
   * same view.
   */
  private FragmentForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLogin, @NonNull XEditText etCode, @NonNull XEditText etMobile,
      @NonNull XEditText etPassword, @NonNull XEditText etPasswordAgain, @NonNull ImageView ivTop,
      @NonNull ShapeLinearLayout ll, @NonNull LinearLayout llConfirmPassword,
      @NonNull LinearLayout llMobile, @NonNull LinearLayout llPassword,
      @NonNull LinearLayout llPrefix, @NonNull LinearLayout llSettingPassword,
      @NonNull ConstraintLayout root, @NonNull CloseToolbarLayoutBinding toolbar,
      @NonNull TextView tvCode, @NonNull TextView tvPrefix, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.ivTop = ivTop;
    this.ll = ll;
    this.llConfirmPassword = llConfirmPassword;
    this.llMobile = llMobile;
    this.llPassword = llPassword;
    this.llPrefix = llPrefix;
    this.llSettingPassword = llSettingPassword;
    this.root = root;
    this.toolbar = toolbar;
    this.tvCode = tvCode;
    this.tvPrefix = tvPrefix;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and attaches manually afterwards, so bind always receives the
    // layout's own root even when a parent is given. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the failed lookup's resource id, and the code after the block
    // turns it into a name for the exception.
    missingId: {
      id = R.id.btn_login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_code;
      XEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      XEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_password;
      XEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_again;
      XEditText etPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordAgain == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll;
      // The generic lookup's result is cast to the declared type on assignment. If the element
      // under ll is another view class, this line throws ClassCastException instead of the
      // missing-view exception.
      ShapeLinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_confirm_password;
      LinearLayout llConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmPassword == null) {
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

      id = R.id.ll_setting_password;
      LinearLayout llSettingPassword = ViewBindings.findChildViewById(rootView, id);
      if (llSettingPassword == null) {
        break missingId;
      }

      // findChildViewById only searches below rootView, so the root field reuses the argument
      // instead of doing a lookup. This cast comes after twelve lookups, so a root that is not a
      // ConstraintLayout raises ClassCastException only if those twelve children exist.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Bound right after its view is found and before tv_code, tv_prefix and view_status are
      // checked, so it is built even when a later lookup makes the method throw.
      CloseToolbarLayoutBinding binding_toolbar = CloseToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_prefix;
      TextView tvPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefix == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      return new FragmentForgetPasswordBinding((ConstraintLayout) rootView, btnLogin, etCode,
          etMobile, etPassword, etPasswordAgain, ivTop, ll, llConfirmPassword, llMobile,
          llPassword, llPrefix, llSettingPassword, root, binding_toolbar, tvCode, tvPrefix,
          viewStatus);
    }
    // Example: a tree missing both et_password and tv_prefix breaks at et_password, the earlier
    // lookup, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
