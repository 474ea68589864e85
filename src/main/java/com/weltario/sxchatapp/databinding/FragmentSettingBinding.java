/*
 * Wraps the fragment_setting layout: a logout text, two switch rows, six setting rows, an included
 * toolbar and a status view, all exposed as typed fields. Both inflate overloads end in bind,
 * which can also be called with a root inflated elsewhere. bind checks the eleven IDs one after
 * another in a fixed order and wraps the toolbar view in a nested BaseToolbarLayoutBinding. It
 * creates the object only if nothing was missing; otherwise it throws a NullPointerException
 * naming the first ID not found. The private constructor is reached only from bind, so no instance
 * exists with a null field.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.widget.SettingItemView;
import com.weltario.sxchatapp.widget.SwitchItemView;

public final class FragmentSettingBinding implements ViewBinding {
 @NonNull
 private final ConstraintLayout rootView;

 @NonNull
 public final TextView btnLogout;

 /**
  * One of two SwitchItemView fields; the six fields typed SettingItemView are looked up with that
  * class instead.
  */
 @NonNull
 public final SwitchItemView sivNotification;

 @NonNull
 public final SettingItemView stBlackList;

 @NonNull
 public final SettingItemView stClearCache;

 @NonNull
 public final SettingItemView stClearHistory;

 @NonNull
 public final SettingItemView stGroupSend;

 @NonNull
 public final SettingItemView stLogoutAccount;

 @NonNull
 public final SettingItemView stPrivacySetting;

 /**
  * Typed as SwitchItemView although it shares the st prefix of the SettingItemView rows, so the
  * view with this ID must be a SwitchItemView for the typed assignment in bind to succeed.
  */
 @NonNull
 public final SwitchItemView stYongSetting;

 /**
  * A nested binding for the included toolbar layout rather than a plain view.
  */
 @NonNull
 public final BaseToolbarLayoutBinding toolbar;

 @NonNull
 public final View viewStatus;

 private FragmentSettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLogout,
     @NonNull SwitchItemView sivNotification, @NonNull SettingItemView stBlackList,
     @NonNull SettingItemView stClearCache, @NonNull SettingItemView stClearHistory,
     @NonNull SettingItemView stGroupSend, @NonNull SettingItemView stLogoutAccount,
     @NonNull SettingItemView stPrivacySetting, @NonNull SwitchItemView stYongSetting,
     @NonNull BaseToolbarLayoutBinding toolbar, @NonNull View viewStatus) {
   this.rootView = rootView;
   this.btnLogout = btnLogout;
   this.sivNotification = sivNotification;
   this.stBlackList = stBlackList;
   this.stClearCache = stClearCache;
   this.stClearHistory = stClearHistory;
   this.stGroupSend = stGroupSend;
   this.stLogoutAccount = stLogoutAccount;
   this.stPrivacySetting = stPrivacySetting;
   this.stYongSetting = stYongSetting;
   this.toolbar = toolbar;
   this.viewStatus = viewStatus;
 }

 @Override
 @NonNull
 public ConstraintLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
   // Inflates with no parent and no attaching, for callers that add the root to a container
   // themselves.
   return inflate(inflater, null, false);
 }

 @NonNull
 public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // Passing false here and calling addView below keeps inflation and attaching separate. A true
   // attachToParent with a null parent fails at addView rather than during inflation.
   View root = inflater.inflate(R.layout.fragment_setting, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static FragmentSettingBinding bind(@NonNull View rootView) {
   int id;
   // id always holds the ID of the lookup in progress, so a break sends that exact ID to the error
   // path. Example: with st_clear_cache and toolbar both missing, the break happens at
   // st_clear_cache, and toolbar is never checked or reported.
   missingId: {
     id = R.id.btn_logout;
     TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
     if (btnLogout == null) {
       break missingId;
     }

     id = R.id.siv_notification;
     SwitchItemView sivNotification = ViewBindings.findChildViewById(rootView, id);
     if (sivNotification == null) {
       break missingId;
     }

     id = R.id.st_black_list;
     SettingItemView stBlackList = ViewBindings.findChildViewById(rootView, id);
     if (stBlackList == null) {
       break missingId;
     }

     id = R.id.st_clear_cache;
     SettingItemView stClearCache = ViewBindings.findChildViewById(rootView, id);
     if (stClearCache == null) {
       break missingId;
     }

     id = R.id.st_clear_history;
     SettingItemView stClearHistory = ViewBindings.findChildViewById(rootView, id);
     if (stClearHistory == null) {
       break missingId;
     }

     id = R.id.st_group_send;
     SettingItemView stGroupSend = ViewBindings.findChildViewById(rootView, id);
     if (stGroupSend == null) {
       break missingId;
     }

     id = R.id.st_logout_account;
     SettingItemView stLogoutAccount = ViewBindings.findChildViewById(rootView, id);
     if (stLogoutAccount == null) {
       break missingId;
     }

     id = R.id.st_privacy_setting;
     SettingItemView stPrivacySetting = ViewBindings.findChildViewById(rootView, id);
     if (stPrivacySetting == null) {
       break missingId;
     }

     id = R.id.st_yong_setting;
     SwitchItemView stYongSetting = ViewBindings.findChildViewById(rootView, id);
     if (stYongSetting == null) {
       break missingId;
     }

     id = R.id.toolbar;
     View toolbar = ViewBindings.findChildViewById(rootView, id);
     if (toolbar == null) {
       break missingId;
     }
     // Runs only after the toolbar view was found, and before view_status is checked. Any
     // exception from BaseToolbarLayoutBinding.bind leaves this method here, ahead of the last
     // lookup.
     BaseToolbarLayoutBinding binding_toolbar = BaseToolbarLayoutBinding.bind(toolbar);

     id = R.id.view_status;
     View viewStatus = ViewBindings.findChildViewById(rootView, id);
     if (viewStatus == null) {
       break missingId;
     }

     // The unchecked cast requires the layout root to be a ConstraintLayout; any other root throws
     // ClassCastException here instead of the missing-view exception.
     return new FragmentSettingBinding((ConstraintLayout) rootView, btnLogout, sivNotification,
         stBlackList, stClearCache, stClearHistory, stGroupSend, stLogoutAccount,
         stPrivacySetting, stYongSetting, binding_toolbar, viewStatus);
   }
   // Reached only through a break. getResourceName maps the stored ID to a readable name of the
   // form package:id/entry for the message.
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
