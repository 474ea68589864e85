/*
 * Binds the fragment_chat_setting layout, with sixteen required views: a ShapeableImageView and an
 * ImageView, five LinearLayouts, two SwitchItemView and two SettingItemView widgets, three text
 * views, the nested toolbar binding and a status view. inflate builds the tree, and bind resolves
 * the ids one by one in field order, returning an immutable holder or throwing a
 * NullPointerException naming the first absent id. getRoot hands back the ConstraintLayout root.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.widget.SettingItemView;
import com.weltario.sxchatapp.widget.SwitchItemView;

public final class FragmentChatSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ShapeableImageView rather than ImageView, so callers can reach its shape-appearance
   * methods without a cast.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * The two SwitchItemView fields and the two SettingItemView fields below are the app's own
   * widget types, so their methods are reachable directly from the binding.
   */
  @NonNull
  public final SwitchItemView sivAddToTop;

  @NonNull
  public final SwitchItemView sivChatLogo;

  @NonNull
  public final SettingItemView stOverTime;

  @NonNull
  public final SettingItemView stPostWay;

  @NonNull
  public final BaseToolbarLayoutBinding toolbar;

  /**
   * These declared types must match the widgets in the layout: findChildViewById has a generic
   * result, so a mismatch would surface as a ClassCastException inside bind rather than as a
   * missing view.
   */
  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final View viewStatus;

  private FragmentChatSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivNotification,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCenter, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llNotification, @NonNull LinearLayout llSearch,
      @NonNull SwitchItemView sivAddToTop, @NonNull SwitchItemView sivChatLogo,
      @NonNull SettingItemView stOverTime, @NonNull SettingItemView stPostWay,
      @NonNull BaseToolbarLayoutBinding toolbar, @NonNull AppCompatTextView tvNickName,
      @NonNull TextView tvNotification, @NonNull AppCompatTextView tvUserName,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivNotification = ivNotification;
    this.llBottom = llBottom;
    this.llCenter = llCenter;
    this.llMore = llMore;
    this.llNotification = llNotification;
    this.llSearch = llSearch;
    this.sivAddToTop = sivAddToTop;
    this.sivChatLogo = sivChatLogo;
    this.stOverTime = stOverTime;
    this.stPostWay = stPostWay;
    this.toolbar = toolbar;
    this.tvNickName = tvNickName;
    this.tvNotification = tvNotification;
    this.tvUserName = tvUserName;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, so the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; a passed
    // parent supplies layout params, and the manual addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, so when several ids are missing, the
      // exception reports the earliest one in this list, starting with iv_avatar.
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_notification;
      LinearLayout llNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.siv_add_to_top;
      SwitchItemView sivAddToTop = ViewBindings.findChildViewById(rootView, id);
      if (sivAddToTop == null) {
        break missingId;
      }

      id = R.id.siv_chat_logo;
      SwitchItemView sivChatLogo = ViewBindings.findChildViewById(rootView, id);
      if (sivChatLogo == null) {
        break missingId;
      }

      id = R.id.st_over_time;
      SettingItemView stOverTime = ViewBindings.findChildViewById(rootView, id);
      if (stOverTime == null) {
        break missingId;
      }

      id = R.id.st_post_way;
      SettingItemView stPostWay = ViewBindings.findChildViewById(rootView, id);
      if (stPostWay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The found toolbar view is handed to the nested binding, and only that binding is stored;
      // this class has no raw toolbar field.
      BaseToolbarLayoutBinding binding_toolbar = BaseToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_nick_name;
      AppCompatTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast throws ClassCastException unless
      // the root is a ConstraintLayout.
      return new FragmentChatSettingBinding((ConstraintLayout) rootView, ivAvatar, ivNotification,
          llBottom, llCenter, llMore, llNotification, llSearch, sivAddToTop, sivChatLogo,
          stOverTime, stPostWay, binding_toolbar, tvNickName, tvNotification, tvUserName,
          viewStatus);
    }
    // For example, if only tv_notification is absent, the block breaks after the thirteen earlier
    // lookups pass and id still equals R.id.tv_notification, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
