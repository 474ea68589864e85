/*
 * Wraps the fragment_group_manager layout in an object whose public final fields hold its child
 * views, so callers reach them without repeated lookups. Either inflate overload builds the view
 * tree and passes its root to bind, and bind can also be called directly on a tree that is already
 * inflated. bind looks up each required child by id and stops with a NullPointerException naming
 * the first one it cannot find. Otherwise it builds the instance through the private constructor,
 * wrapping the toolbar child in its own BaseToolbarLayoutBinding; getRoot then hands back the
 * ConstraintLayout root.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.widget.SettingItemView;
import com.weltario.sxchatapp.widget.SwitchItemView;

public final class FragmentGroupManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnQuite;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final SwitchItemView sivAllBaned;

  @NonNull
  public final SwitchItemView sivAllEdit;

  @NonNull
  public final SwitchItemView sivAllowChat;

  @NonNull
  public final SwitchItemView sivAllowUpload;

  @NonNull
  public final SwitchItemView sivJoinIdentify;

  @NonNull
  public final SwitchItemView sivShowLogcat;

  @NonNull
  public final SettingItemView stBannedList;

  @NonNull
  public final SettingItemView stManager;

  @NonNull
  public final SettingItemView stMessageExpire;

  @NonNull
  public final RelativeLayout stRoomAvatar;

  @NonNull
  public final SettingItemView stRoomExpansion;

  @NonNull
  public final SettingItemView stRoomName;

  /**
   * Holds the nested binding built from the toolbar child rather than the raw view, so that
   * layout's own children are reached through this field.
   */
  @NonNull
  public final BaseToolbarLayoutBinding toolbar;

  @NonNull
  public final View viewStatus;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null; the constructor just stores the references.
   */
  private FragmentGroupManagerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnQuite,
      @NonNull ImageView ivAvatar, @NonNull SwitchItemView sivAllBaned,
      @NonNull SwitchItemView sivAllEdit, @NonNull SwitchItemView sivAllowChat,
      @NonNull SwitchItemView sivAllowUpload, @NonNull SwitchItemView sivJoinIdentify,
      @NonNull SwitchItemView sivShowLogcat, @NonNull SettingItemView stBannedList,
      @NonNull SettingItemView stManager, @NonNull SettingItemView stMessageExpire,
      @NonNull RelativeLayout stRoomAvatar, @NonNull SettingItemView stRoomExpansion,
      @NonNull SettingItemView stRoomName, @NonNull BaseToolbarLayoutBinding toolbar,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnQuite = btnQuite;
    this.ivAvatar = ivAvatar;
    this.sivAllBaned = sivAllBaned;
    this.sivAllEdit = sivAllEdit;
    this.sivAllowChat = sivAllowChat;
    this.sivAllowUpload = sivAllowUpload;
    this.sivJoinIdentify = sivJoinIdentify;
    this.sivShowLogcat = sivShowLogcat;
    this.stBannedList = stBannedList;
    this.stManager = stManager;
    this.stMessageExpire = stMessageExpire;
    this.stRoomAvatar = stRoomAvatar;
    this.stRoomExpansion = stRoomExpansion;
    this.stRoomName = stRoomName;
    this.toolbar = toolbar;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and is left
   * detached for the caller to place.
   */
  @NonNull
  public static FragmentGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; with true,
    // LayoutInflater would return parent instead of the layout root, and bind would be handed the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_group_manager, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids in a fixed order, so when several are absent the exception names the first in
   * that order: with both iv_avatar and toolbar missing, iv_avatar is reported. The root must be a
   * ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentGroupManagerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each null lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw; the block never completes normally because it ends in a return.
    missingId: {
      id = R.id.btn_quite;
      TextView btnQuite = ViewBindings.findChildViewById(rootView, id);
      if (btnQuite == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.siv_all_baned;
      SwitchItemView sivAllBaned = ViewBindings.findChildViewById(rootView, id);
      if (sivAllBaned == null) {
        break missingId;
      }

      id = R.id.siv_all_edit;
      SwitchItemView sivAllEdit = ViewBindings.findChildViewById(rootView, id);
      if (sivAllEdit == null) {
        break missingId;
      }

      id = R.id.siv_allow_chat;
      SwitchItemView sivAllowChat = ViewBindings.findChildViewById(rootView, id);
      if (sivAllowChat == null) {
        break missingId;
      }

      id = R.id.siv_allow_upload;
      SwitchItemView sivAllowUpload = ViewBindings.findChildViewById(rootView, id);
      if (sivAllowUpload == null) {
        break missingId;
      }

      id = R.id.siv_join_identify;
      SwitchItemView sivJoinIdentify = ViewBindings.findChildViewById(rootView, id);
      if (sivJoinIdentify == null) {
        break missingId;
      }

      id = R.id.siv_show_logcat;
      SwitchItemView sivShowLogcat = ViewBindings.findChildViewById(rootView, id);
      if (sivShowLogcat == null) {
        break missingId;
      }

      id = R.id.st_banned_list;
      SettingItemView stBannedList = ViewBindings.findChildViewById(rootView, id);
      if (stBannedList == null) {
        break missingId;
      }

      id = R.id.st_manager;
      SettingItemView stManager = ViewBindings.findChildViewById(rootView, id);
      if (stManager == null) {
        break missingId;
      }

      id = R.id.st_message_expire;
      SettingItemView stMessageExpire = ViewBindings.findChildViewById(rootView, id);
      if (stMessageExpire == null) {
        break missingId;
      }

      id = R.id.st_room_avatar;
      RelativeLayout stRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (stRoomAvatar == null) {
        break missingId;
      }

      id = R.id.st_room_expansion;
      SettingItemView stRoomExpansion = ViewBindings.findChildViewById(rootView, id);
      if (stRoomExpansion == null) {
        break missingId;
      }

      id = R.id.st_room_name;
      SettingItemView stRoomName = ViewBindings.findChildViewById(rootView, id);
      if (stRoomName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after toolbar is known to be present; a failure inside the nested bind
      // propagates from this call rather than from the throw at the end of this method.
      BaseToolbarLayoutBinding binding_toolbar = BaseToolbarLayoutBinding.bind(toolbar);

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      return new FragmentGroupManagerBinding((ConstraintLayout) rootView, btnQuite, ivAvatar,
          sivAllBaned, sivAllEdit, sivAllowChat, sivAllowUpload, sivJoinIdentify, sivShowLogcat,
          stBannedList, stManager, stMessageExpire, stRoomAvatar, stRoomExpansion, stRoomName,
          binding_toolbar, viewStatus);
    }
    // id still holds the last value assigned, which is the id whose lookup came back null;
    // getResourceName turns it into a package:type/entry name for the message. The label and this
    // local share a name without clashing, since Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
