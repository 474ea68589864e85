/*
 * Inflates or wraps the item_chat_right_card row and exposes its twelve required child views as
 * public final fields beside a RelativeLayout root. The two inflate overloads funnel into bind,
 * which finds each id below the root in the order of the fields. One absent id stops the lookup,
 * and bind throws with that id's resource name. When all twelve are present, the private
 * constructor stores them once and getRoot hands back the root for use as the row view.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.widget.chat.ChatLeftConstraintLayout;

public final class ItemChatRightCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  /**
   * Declared as ChatLeftConstraintLayout, so cl_bubble in this layout must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final ChatLeftConstraintLayout clBubble;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivFail;

  /**
   * ShapeableImageView here, so iv_msg_thumb must be that class for the typed lookup in bind to
   * succeed.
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
  public final TextView tvReadState;

  @NonNull
  public final TextView tvTime;

  /**
   * Held as a plain View, so any view class under view_line satisfies its lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Reached only from bind, after each of the twelve lookups has returned non-null.
   */
  private ItemChatRightCardBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbCheck,
      @NonNull ChatLeftConstraintLayout clBubble, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivFail, @NonNull ShapeableImageView ivMsgThumb, @NonNull TextView tvDate,
      @NonNull TextView tvMsgType, @NonNull TextView tvMsgTypeContent,
      @NonNull TextView tvMsgTypeSub, @NonNull TextView tvReadState, @NonNull TextView tvTime,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.clBubble = clBubble;
    this.ivAvatar = ivAvatar;
    this.ivFail = ivFail;
    this.ivMsgThumb = ivMsgThumb;
    this.tvDate = tvDate;
    this.tvMsgType = tvMsgType;
    this.tvMsgTypeContent = tvMsgTypeContent;
    this.tvMsgTypeSub = tvMsgTypeSub;
    this.tvReadState = tvReadState;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRightCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached; the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRightCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value equal to the layout root that bind
    // expects. A true attachToParent then needs a non-null parent, since the addView call below
    // dereferences it.
    View root = inflater.inflate(R.layout.item_chat_right_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRightCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first null. If both iv_fail and tv_date
      // are missing, the message names iv_fail because it is checked first.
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

      id = R.id.iv_fail;
      ImageView ivFail = ViewBindings.findChildViewById(rootView, id);
      if (ivFail == null) {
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

      id = R.id.tv_read_state;
      TextView tvReadState = ViewBindings.findChildViewById(rootView, id);
      if (tvReadState == null) {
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

      // Casting rootView to RelativeLayout throws ClassCastException if the bound root is another
      // type, even though every child was found.
      return new ItemChatRightCardBinding((RelativeLayout) rootView, cbCheck, clBubble, ivAvatar,
          ivFail, ivMsgThumb, tvDate, tvMsgType, tvMsgTypeContent, tvMsgTypeSub, tvReadState,
          tvTime, viewLine);
    }
    // Only reached through a break, when id holds the unmatched id; its name comes out as
    // package:id/entry, for example ending in ":id/view_line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
