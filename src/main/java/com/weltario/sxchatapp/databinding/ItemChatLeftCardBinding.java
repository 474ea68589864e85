/*
 * Maps the item_chat_left_card layout, rooted in a RelativeLayout, onto eleven typed child fields:
 * a check box, a ChatLeftConstraintLayout, two ShapeableImageViews, six TextViews and a plain
 * View. The inflate overloads build the tree from the layout resource and delegate to bind, which
 * may also be called on a root inflated elsewhere. bind finds each child by id and fails fast with
 * the name of the first missing id. Otherwise it builds an immutable instance whose fields are all
 * non-null.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.widget.chat.ChatLeftConstraintLayout;

/**
 * 名片
 */
public final class ItemChatLeftCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final ChatLeftConstraintLayout clBubble;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * Shares the ShapeableImageView type with ivAvatar, so the two are told apart only by id.
   * Swapping those ids in the layout would not be caught here.
   */
  @NonNull
  public final ShapeableImageView ivMsgThumb;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMsgType;

  @NonNull
  public final TextView tvMsgTypeContent;

  @NonNull
  public final TextView tvMsgTypeSub;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLine;

  private ItemChatLeftCardBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbCheck,
      @NonNull ChatLeftConstraintLayout clBubble, @NonNull ShapeableImageView ivAvatar,
      @NonNull ShapeableImageView ivMsgThumb, @NonNull TextView tvDate, @NonNull TextView tvMsgType,
      @NonNull TextView tvMsgTypeContent, @NonNull TextView tvMsgTypeSub, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.clBubble = clBubble;
    this.ivAvatar = ivAvatar;
    this.ivMsgThumb = ivMsgThumb;
    this.tvDate = tvDate;
    this.tvMsgType = tvMsgType;
    this.tvMsgTypeContent = tvMsgTypeContent;
    this.tvMsgTypeSub = tvMsgTypeSub;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLeftCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach. The returned root has no
    // parent and no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLeftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; addView below does that only on request. A null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_chat_left_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLeftCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is written before its search, so the break carries the failing id out of the block.
    // The order of checks decides which id is reported when several are absent.
    missingId: {
      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.cl_bubble;
      ChatLeftConstraintLayout clBubble = ViewBindings.findChildViewById(rootView, id);
      if (clBubble == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_msg_thumb;
      ShapeableImageView ivMsgThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgThumb == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_msg_type;
      TextView tvMsgType = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgType == null) {
        break missingId;
      }

      id = R.id.tv_msg_type_content;
      TextView tvMsgTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTypeContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_type_sub;
      TextView tvMsgTypeSub = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTypeSub == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter order. Several arguments
      // share the TextView type, so a swap would still compile but bind views to the wrong fields.
      return new ItemChatLeftCardBinding((RelativeLayout) rootView, cbCheck, clBubble, ivAvatar,
          ivMsgThumb, tvDate, tvMsgType, tvMsgTypeContent, tvMsgTypeSub, tvName, tvTime, viewLine);
    }
    // Example: with tv_msg_type and tv_msg_type_sub both missing, tv_msg_type is searched first,
    // so the exception names only tv_msg_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
