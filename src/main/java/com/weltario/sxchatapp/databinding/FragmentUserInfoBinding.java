/*
 * Wraps the fragment_user_info layout and exposes eighteen typed fields plus the root. These are
 * two text buttons, three ShapeableImageView images, four LinearLayout rows, a RelativeLayout, the
 * included toolbar as a nested binding, six text views and a status view. Both inflate overloads
 * end in bind, which can also be given a root inflated elsewhere. bind resolves the IDs one by one
 * in a fixed order and wraps the toolbar view in a BaseToolbarLayoutBinding. It builds the object
 * only when every lookup succeeded, and otherwise throws a NullPointerException naming the first
 * ID it could not find.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.weltario.sxchatapp.R;

public final class FragmentUserInfoBinding implements ViewBinding {
 /**
  * Private and exposed through getRoot; typed ConstraintLayout because bind casts the root view to
  * that class.
  */
 @NonNull
 private final ConstraintLayout rootView;

 @NonNull
 public final TextView btnAddBlack;

 @NonNull
 public final TextView btnAddFriend;

 @NonNull
 public final ShapeableImageView ivAvatar;

 @NonNull
 public final ShapeableImageView ivCallPhone;

 @NonNull
 public final ShapeableImageView ivShareLink;

 @NonNull
 public final LinearLayout llCenter;

 @NonNull
 public final LinearLayout llMobileShare;

 @NonNull
 public final LinearLayout llMore;

 @NonNull
 public final LinearLayout llSendMsg;

 /**
  * The only RelativeLayout field; the view with ID rl_share must be a RelativeLayout for its typed
  * assignment in bind to succeed.
  */
 @NonNull
 public final RelativeLayout rlShare;

 /**
  * A nested binding for the included toolbar layout, created in bind from the view with ID
  * toolbar.
  */
 @NonNull
 public final BaseToolbarLayoutBinding toolbar;

 @NonNull
 public final TextView tvNickName;

 @NonNull
 public final TextView tvShareTip;

 @NonNull
 public final TextView tvUserLink;

 @NonNull
 public final TextView tvUserMobileTip;

 /**
  * Declared as AppCompatTextView, unlike the other text fields. The typed assignment in bind
  * therefore needs the view with ID tv_user_name to be an AppCompatTextView, or it throws
  * ClassCastException.
  */
 @NonNull
 public final AppCompatTextView tvUserName;

 @NonNull
 public final TextView tvUserPhone;

 @NonNull
 public final View viewStatus;

 private FragmentUserInfoBinding(@NonNull ConstraintLayout rootView,
     @NonNull TextView btnAddBlack, @NonNull TextView btnAddFriend,
     @NonNull ShapeableImageView ivAvatar, @NonNull ShapeableImageView ivCallPhone,
     @NonNull ShapeableImageView ivShareLink, @NonNull LinearLayout llCenter,
     @NonNull LinearLayout llMobileShare, @NonNull LinearLayout llMore,
     @NonNull LinearLayout llSendMsg, @NonNull RelativeLayout rlShare,
     @NonNull BaseToolbarLayoutBinding toolbar, @NonNull TextView tvNickName,
     @NonNull TextView tvShareTip, @NonNull TextView tvUserLink,
     @NonNull TextView tvUserMobileTip, @NonNull AppCompatTextView tvUserName,
     @NonNull TextView tvUserPhone, @NonNull View viewStatus) {
   this.rootView = rootView;
   this.btnAddBlack = btnAddBlack;
   this.btnAddFriend = btnAddFriend;
   this.ivAvatar = ivAvatar;
   this.ivCallPhone = ivCallPhone;
   this.ivShareLink = ivShareLink;
   this.llCenter = llCenter;
   this.llMobileShare = llMobileShare;
   this.llMore = llMore;
   this.llSendMsg = llSendMsg;
   this.rlShare = rlShare;
   this.toolbar = toolbar;
   this.tvNickName = tvNickName;
   this.tvShareTip = tvShareTip;
   this.tvUserLink = tvUserLink;
   this.tvUserMobileTip = tvUserMobileTip;
   this.tvUserName = tvUserName;
   this.tvUserPhone = tvUserPhone;
   this.viewStatus = viewStatus;
 }

 @Override
 @NonNull
 public ConstraintLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
   // Uses no parent and no attaching; the caller places the returned root itself.
   return inflate(inflater, null, false);
 }

 @NonNull
 public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // Inflation is always done unattached, and the parent only shapes layout parameters. The
   // addView call below does any attaching and fails when attachToParent is true but parent is
   // null.
   View root = inflater.inflate(R.layout.fragment_user_info, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static FragmentUserInfoBinding bind(@NonNull View rootView) {
   int id;
   // id is overwritten before every lookup, so a break leaves the failing ID in it for the error
   // path. Checks stop at the first null. If iv_call_phone and tv_user_phone were both absent,
   // only iv_call_phone would be named, and the later lookups would not run.
   missingId: {
     id = R.id.btn_add_black;
     TextView btnAddBlack = ViewBindings.findChildViewById(rootView, id);
     if (btnAddBlack == null) {
       break missingId;
     }

     id = R.id.btn_add_friend;
     TextView btnAddFriend = ViewBindings.findChildViewById(rootView, id);
     if (btnAddFriend == null) {
       break missingId;
     }

     id = R.id.iv_avatar;
     ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
     if (ivAvatar == null) {
       break missingId;
     }

     id = R.id.iv_call_phone;
     ShapeableImageView ivCallPhone = ViewBindings.findChildViewById(rootView, id);
     if (ivCallPhone == null) {
       break missingId;
     }

     id = R.id.iv_share_link;
     ShapeableImageView ivShareLink = ViewBindings.findChildViewById(rootView, id);
     if (ivShareLink == null) {
       break missingId;
     }

     id = R.id.ll_center;
     LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
     if (llCenter == null) {
       break missingId;
     }

     id = R.id.ll_mobile_share;
     LinearLayout llMobileShare = ViewBindings.findChildViewById(rootView, id);
     if (llMobileShare == null) {
       break missingId;
     }

     id = R.id.ll_more;
     LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
     if (llMore == null) {
       break missingId;
     }

     id = R.id.ll_send_msg;
     LinearLayout llSendMsg = ViewBindings.findChildViewById(rootView, id);
     if (llSendMsg == null) {
       break missingId;
     }

     id = R.id.rl_share;
     RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
     if (rlShare == null) {
       break missingId;
     }

     id = R.id.toolbar;
     View toolbar = ViewBindings.findChildViewById(rootView, id);
     if (toolbar == null) {
       break missingId;
     }
     // Built after the toolbar view was found and before tv_nick_name is looked up. An exception
     // from BaseToolbarLayoutBinding.bind stops the method here, so the remaining seven IDs are
     // not checked.
     BaseToolbarLayoutBinding binding_toolbar = BaseToolbarLayoutBinding.bind(toolbar);

     id = R.id.tv_nick_name;
     TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
     if (tvNickName == null) {
       break missingId;
     }

     id = R.id.tv_share_tip;
     TextView tvShareTip = ViewBindings.findChildViewById(rootView, id);
     if (tvShareTip == null) {
       break missingId;
     }

     id = R.id.tv_user_link;
     TextView tvUserLink = ViewBindings.findChildViewById(rootView, id);
     if (tvUserLink == null) {
       break missingId;
     }

     id = R.id.tv_user_mobile_tip;
     TextView tvUserMobileTip = ViewBindings.findChildViewById(rootView, id);
     if (tvUserMobileTip == null) {
       break missingId;
     }

     id = R.id.tv_user_name;
     AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
     if (tvUserName == null) {
       break missingId;
     }

     id = R.id.tv_user_phone;
     TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
     if (tvUserPhone == null) {
       break missingId;
     }

     id = R.id.view_status;
     View viewStatus = ViewBindings.findChildViewById(rootView, id);
     if (viewStatus == null) {
       break missingId;
     }

     // Reached only when all eighteen lookups succeeded. The unchecked cast requires the layout
     // root to be a ConstraintLayout; any other class throws ClassCastException here.
     return new FragmentUserInfoBinding((ConstraintLayout) rootView, btnAddBlack, btnAddFriend,
         ivAvatar, ivCallPhone, ivShareLink, llCenter, llMobileShare, llMore, llSendMsg, rlShare,
         binding_toolbar, tvNickName, tvShareTip, tvUserLink, tvUserMobileTip, tvUserName,
         tvUserPhone, viewStatus);
   }
   // Reached only through a break. getResourceName maps the numeric ID to a name of the form
   // package:id/entry, giving a readable message in place of an integer.
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
