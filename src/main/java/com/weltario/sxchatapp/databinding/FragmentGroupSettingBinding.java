/*
 * Connects the fragment_group_setting layout to typed fields: the inflate methods create the view
 * tree and pass its root to bind, which resolves every required child by id. bind builds the
 * instance once all lookups succeed, storing the toolbar as a nested BaseToolbarLayoutBinding. If
 * any id is absent, it throws a NullPointerException naming that id, so no binding with gaps is
 * ever returned. The root is a ConstraintLayout, available through getRoot.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.weltario.sxchatapp.R;

public final class FragmentGroupSettingBinding implements ViewBinding {
  /**
   * Private so callers go through getRoot; bind stores the view it was given here after casting it
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llNoticeFile;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llQrCode;

  @NonNull
  public final LinearLayout llRoomMember;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlGroupMore;

  @NonNull
  public final RelativeLayout rlNotice;

  @NonNull
  public final RelativeLayout rlRoomFile;

  /**
   * Stored with its own type, so callers can set a layout manager and adapter on it without
   * casting.
   */
  @NonNull
  public final RecyclerView ryMembers;

  /**
   * A nested binding rather than a View, so the toolbar's children are available through it
   * without another lookup.
   */
  @NonNull
  public final BaseToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvGroupNum;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewStatus;

  private FragmentGroupSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivNotification,
      @NonNull LinearLayout llCenter, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llNoticeFile, @NonNull LinearLayout llNotification,
      @NonNull LinearLayout llQrCode, @NonNull LinearLayout llRoomMember,
      @NonNull LinearLayout llSearch, @NonNull RelativeLayout rlGroupMore,
      @NonNull RelativeLayout rlNotice, @NonNull RelativeLayout rlRoomFile,
      @NonNull RecyclerView ryMembers, @NonNull BaseToolbarLayoutBinding toolbar,
      @NonNull TextView tvGroupNum, @NonNull TextView tvNotification, @NonNull TextView tvUserName,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivNotification = ivNotification;
    this.llCenter = llCenter;
    this.llMore = llMore;
    this.llNoticeFile = llNoticeFile;
    this.llNotification = llNotification;
    this.llQrCode = llQrCode;
    this.llRoomMember = llRoomMember;
    this.llSearch = llSearch;
    this.rlGroupMore = rlGroupMore;
    this.rlNotice = rlNotice;
    this.rlRoomFile = rlRoomFile;
    this.ryMembers = ryMembers;
    this.toolbar = toolbar;
    this.tvGroupNum = tvGroupNum;
    this.tvNotification = tvNotification;
    this.tvUserName = tvUserName;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; the returned root has no layout
   * params until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of parent, which bind needs,
    // while parent still supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.fragment_group_setting, parent, false);
    // With attachToParent true and parent null, the addView call throws, so callers pairing true
    // with a parent must pass a real one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow a fixed order from iv_avatar through view_status; if both ll_qr_code and
   * tv_user_name were absent, only ll_qr_code would be named. A rootView that is not a
   * ConstraintLayout fails at the cast on the return.
   */
  @NonNull
  public static FragmentGroupSettingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A null from any lookup leaves this block through break, so the code after the block runs
    // only on failure; success returns from inside.
    missingId: {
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

      id = R.id.ll_notice_file;
      LinearLayout llNoticeFile = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeFile == null) {
        break missingId;
      }

      id = R.id.ll_notification;
      LinearLayout llNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.ll_qr_code;
      LinearLayout llQrCode = ViewBindings.findChildViewById(rootView, id);
      if (llQrCode == null) {
        break missingId;
      }

      id = R.id.ll_room_member;
      LinearLayout llRoomMember = ViewBindings.findChildViewById(rootView, id);
      if (llRoomMember == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rl_group_more;
      RelativeLayout rlGroupMore = ViewBindings.findChildViewById(rootView, id);
      if (rlGroupMore == null) {
        break missingId;
      }

      id = R.id.rl_notice;
      RelativeLayout rlNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlNotice == null) {
        break missingId;
      }

      id = R.id.rl_room_file;
      RelativeLayout rlRoomFile = ViewBindings.findChildViewById(rootView, id);
      if (rlRoomFile == null) {
        break missingId;
      }

      id = R.id.ry_members;
      RecyclerView ryMembers = ViewBindings.findChildViewById(rootView, id);
      if (ryMembers == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only once the toolbar view is found; errors from the nested bind surface from this
      // line, not from the throw at the end of this method.
      BaseToolbarLayoutBinding binding_toolbar = BaseToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_group_num;
      TextView tvGroupNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNum == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      return new FragmentGroupSettingBinding((ConstraintLayout) rootView, ivAvatar, ivNotification,
          llCenter, llMore, llNoticeFile, llNotification, llQrCode, llRoomMember, llSearch,
          rlGroupMore, rlNotice, rlRoomFile, ryMembers, binding_toolbar, tvGroupNum, tvNotification,
          tvUserName, viewStatus);
    }
    // At this point id is the id of the failed lookup, because each step assigns id before
    // searching; the resource name makes the message point at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
