/*
 * Wraps the fragment_setting_password layout: a MaterialButton, three XEditText inputs, a top
 * image, four LinearLayout rows, the included toolbar and a status view, all exposed as typed
 * fields. Both inflate overloads end in bind, and a caller holding an inflated root can call bind
 * directly. bind looks up each ID in a fixed order and converts the toolbar view into a nested
 * BaseToolbarLayoutBinding. It returns a filled instance only if every view was found; otherwise
 * it throws a NullPointerException naming the first missing ID.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.widget.XEditText;

public final class FragmentSettingPasswordBinding implements ViewBinding {
 @NonNull
 private final ConstraintLayout rootView;

 /**
  * The only field typed MaterialButton; the view with ID btn_login must be one for the typed
  * assignment in bind to succeed.
  */
 @NonNull
 public final MaterialButton btnLogin;

 @NonNull
 public final XEditText etInvite;

 @NonNull
 public final XEditText etPassword;

 @NonNull
 public final XEditText etPasswordAgain;

 @NonNull
 public final ImageView ivTop;

 @NonNull
 public final LinearLayout llInvite;

 @NonNull
 public final LinearLayout llPassword;

 @NonNull
 public final LinearLayout llSettingPassword;

 @NonNull
 public final LinearLayout llWelcome;

 /**
  * A nested binding built in bind from the view with ID toolbar, so toolbar children are reached
  * through it rather than through a plain view.
  */
 @NonNull
 public final BaseToolbarLayoutBinding toolbar;

 @NonNull
 public final View viewStatus;

 /**
  * Private so that instances come only from bind, which passes a non-null value for every
  * parameter.
  */
 private FragmentSettingPasswordBinding(@NonNull ConstraintLayout rootView,
     @NonNull MaterialButton btnLogin, @NonNull XEditText etInvite, @NonNull XEditText etPassword,
     @NonNull XEditText etPasswordAgain, @NonNull ImageView ivTop, @NonNull LinearLayout llInvite,
     @NonNull LinearLayout llPassword, @NonNull LinearLayout llSettingPassword,
     @NonNull LinearLayout llWelcome, @NonNull BaseToolbarLayoutBinding toolbar,
     @NonNull View viewStatus) {
   this.rootView = rootView;
   this.btnLogin = btnLogin;
   this.etInvite = etInvite;
   this.etPassword = etPassword;
   this.etPasswordAgain = etPasswordAgain;
   this.ivTop = ivTop;
   this.llInvite = llInvite;
   this.llPassword = llPassword;
   this.llSettingPassword = llSettingPassword;
   this.llWelcome = llWelcome;
   this.toolbar = toolbar;
   this.viewStatus = viewStatus;
 }

 @Override
 @NonNull
 public ConstraintLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static FragmentSettingPasswordBinding inflate(@NonNull LayoutInflater inflater) {
   // Delegates with a null parent and false, so the result is a detached root without container
   // layout parameters.
   return inflate(inflater, null, false);
 }

 @NonNull
 public static FragmentSettingPasswordBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // Inflation never attaches here. When attachToParent is true, the addView call below does it,
   // and that call needs a non-null parent.
   View root = inflater.inflate(R.layout.fragment_setting_password, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static FragmentSettingPasswordBinding bind(@NonNull View rootView) {
   int id;
   // Each step stores its ID in id before looking it up, so breaking out of this labeled block on
   // a null result carries that ID to the error path. Lookups stop at the first miss. With both
   // et_password and ll_welcome absent, only et_password is reported.
   missingId: {
     id = R.id.btn_login;
     MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
     if (btnLogin == null) {
       break missingId;
     }

     id = R.id.et_invite;
     XEditText etInvite = ViewBindings.findChildViewById(rootView, id);
     if (etInvite == null) {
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

     id = R.id.ll_invite;
     LinearLayout llInvite = ViewBindings.findChildViewById(rootView, id);
     if (llInvite == null) {
       break missingId;
     }

     id = R.id.ll_password;
     LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
     if (llPassword == null) {
       break missingId;
     }

     id = R.id.ll_setting_password;
     LinearLayout llSettingPassword = ViewBindings.findChildViewById(rootView, id);
     if (llSettingPassword == null) {
       break missingId;
     }

     id = R.id.ll_welcome;
     LinearLayout llWelcome = ViewBindings.findChildViewById(rootView, id);
     if (llWelcome == null) {
       break missingId;
     }

     id = R.id.toolbar;
     View toolbar = ViewBindings.findChildViewById(rootView, id);
     if (toolbar == null) {
       break missingId;
     }
     // Wrapped only after the toolbar view was found and before view_status is checked. Any
     // exception from BaseToolbarLayoutBinding.bind propagates from this step.
     BaseToolbarLayoutBinding binding_toolbar = BaseToolbarLayoutBinding.bind(toolbar);

     id = R.id.view_status;
     View viewStatus = ViewBindings.findChildViewById(rootView, id);
     if (viewStatus == null) {
       break missingId;
     }

     // All eleven lookups succeeded by this point. The root is cast without a check, so a root
     // that is not a ConstraintLayout throws ClassCastException.
     return new FragmentSettingPasswordBinding((ConstraintLayout) rootView, btnLogin, etInvite,
         etPassword, etPasswordAgain, ivTop, llInvite, llPassword, llSettingPassword, llWelcome,
         binding_toolbar, viewStatus);
   }
   // getResourceName converts the numeric ID left in id into a name such as package:id/et_password
   // for the exception message.
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
