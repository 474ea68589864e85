/*
 * Inflates or wraps the item_chat_right_notice row and keeps typed references to its eleven
 * required child views and its RelativeLayout root. Both inflate overloads hand the inflated tree
 * to bind. bind checks each child id below the root in field order and throws on the first one
 * missing. If all are present it calls the private constructor once, and the fields then point at
 * the same views for the holder's whole life, with getRoot returning the row.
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

public final class ItemChatRightNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  /**
   * Declared as ChatLeftConstraintLayout, so cl_bubble in this layout must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ChatLeftConstraintLayout clBubble;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivFail;

  /**
   * A plain ImageView, so any ImageView subclass under iv_msg_thumb is accepted.
   */
  @NonNull
  public final ImageView ivMsgThumb;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMsgTypeContent;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvReadState;

  @NonNull
  public final TextView tvTime;

  /**
   * Kept as View, so the view_line id may sit on any view class.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private; only bind creates instances, and only after all eleven lookups succeed.
   */
  private ItemChatRightNoticeBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbCheck,
      @NonNull ChatLeftConstraintLayout clBubble, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivFail, @NonNull ImageView ivMsgThumb, @NonNull TextView tvDate,
      @NonNull TextView tvMsgTypeContent, @NonNull TextView tvNotice, @NonNull TextView tvReadState,
      @NonNull TextView tvTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.clBubble = clBubble;
    this.ivAvatar = ivAvatar;
    this.ivFail = ivFail;
    this.ivMsgThumb = ivMsgThumb;
    this.tvDate = tvDate;
    this.tvMsgTypeContent = tvMsgTypeContent;
    this.tvNotice = tvNotice;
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
  public static ItemChatRightNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null for parent leaves the root without parent-derived layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRightNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind requires. An attach
    // request with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_chat_right_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRightNoticeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves id naming the child just not found.
      // If tv_notice and tv_time are both missing, only tv_notice is reported, since it is checked
      // earlier.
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
      ImageView ivMsgThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgThumb == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_msg_type_content;
      TextView tvMsgTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTypeContent == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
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

      // The root is cast to RelativeLayout last; if it is any other class, this line throws
      // ClassCastException.
      return new ItemChatRightNoticeBinding((RelativeLayout) rootView, cbCheck, clBubble, ivAvatar,
          ivFail, ivMsgThumb, tvDate, tvMsgTypeContent, tvNotice, tvReadState, tvTime, viewLine);
    }
    // getResourceName renders the id as package:id/entry, for example ending in
    // ":id/tv_read_state" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
