/*
 * Binds the fragment_about screen, whose ConstraintLayout root holds an app logo, name and version
 * texts, six SettingItemView rows, a status view and an included toolbar. inflate builds the tree
 * and hands it to bind, which looks up all ten children in declaration order. It throws, naming
 * the id, as soon as one is absent. The toolbar is the one child not stored as a view: it is
 * wrapped by BaseToolbarLayoutBinding.bind, so its inner views are reached through that nested
 * binding. The private constructor sets every reference in a final field.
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

import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.widget.SettingItemView;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAppLogo;

  /**
   * Each of the six SettingItemView fields is typed to the app's own widget, so every matching id
   * in the layout must be that class or bind fails with ClassCastException.
   */
  @NonNull
  public final SettingItemView stAnti;

  @NonNull
  public final SettingItemView stConnectCus;

  @NonNull
  public final SettingItemView stConnectUs;

  @NonNull
  public final SettingItemView stPrivacySetting;

  @NonNull
  public final SettingItemView stUpgrade;

  @NonNull
  public final SettingItemView stUserAgreement;

  /**
   * Holds the nested binding built from the view with id toolbar, not that view itself.
   */
  @NonNull
  public final BaseToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Typed as plain View, so a widget of any class with id view_status satisfies the lookup.
   */
  @NonNull
  public final View viewStatus;

  private FragmentAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAppLogo,
      @NonNull SettingItemView stAnti, @NonNull SettingItemView stConnectCus,
      @NonNull SettingItemView stConnectUs, @NonNull SettingItemView stPrivacySetting,
      @NonNull SettingItemView stUpgrade, @NonNull SettingItemView stUserAgreement,
      @NonNull BaseToolbarLayoutBinding toolbar, @NonNull TextView tvAppName,
      @NonNull TextView tvVersionName, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.ivAppLogo = ivAppLogo;
    this.stAnti = stAnti;
    this.stConnectCus = stConnectCus;
    this.stConnectUs = stConnectUs;
    this.stPrivacySetting = stPrivacySetting;
    this.stUpgrade = stUpgrade;
    this.stUserAgreement = stUserAgreement;
    this.toolbar = toolbar;
    this.tvAppName = tvAppName;
    this.tvVersionName = tvVersionName;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is a detached tree whose root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params. addView below needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Order decides which id is reported. For example, if st_upgrade and tv_app_name are both
    // absent, the break at st_upgrade ends the block first and only that id appears in the
    // message.
    missingId: {
      id = R.id.iv_app_logo;
      ImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.st_anti;
      SettingItemView stAnti = ViewBindings.findChildViewById(rootView, id);
      if (stAnti == null) {
        break missingId;
      }

      id = R.id.st_connect_cus;
      SettingItemView stConnectCus = ViewBindings.findChildViewById(rootView, id);
      if (stConnectCus == null) {
        break missingId;
      }

      id = R.id.st_connect_us;
      SettingItemView stConnectUs = ViewBindings.findChildViewById(rootView, id);
      if (stConnectUs == null) {
        break missingId;
      }

      id = R.id.st_privacy_setting;
      SettingItemView stPrivacySetting = ViewBindings.findChildViewById(rootView, id);
      if (stPrivacySetting == null) {
        break missingId;
      }

      id = R.id.st_upgrade;
      SettingItemView stUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (stUpgrade == null) {
        break missingId;
      }

      id = R.id.st_user_agreement;
      SettingItemView stUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (stUserAgreement == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because only the nested binding needs its type. A missing toolbar is
      // reported here, before BaseToolbarLayoutBinding.bind is called.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before tv_app_name is checked, so the nested binding is built even when a later
      // lookup fails and the whole bind throws.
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

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast requires the root of fragment_about to be a ConstraintLayout; any other root
      // class throws ClassCastException here.
      return new FragmentAboutBinding((ConstraintLayout) rootView, ivAppLogo, stAnti,
          stConnectCus, stConnectUs, stPrivacySetting, stUpgrade, stUserAgreement, binding_toolbar,
          tvAppName, tvVersionName, viewStatus);
    }
    // Reached only through a break, so id always holds the failed lookup. getResourceName renders
    // it as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
