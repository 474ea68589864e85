/*
 * Inflates or wraps the item_chat_right_history row and gathers its fourteen required child views,
 * which include three separate text views chat_history_tv1 to tv3, into public final fields under
 * a RelativeLayout root. Both inflate overloads pass the inflated root to bind. bind searches
 * below that root for each id in field order and either constructs the holder or throws on the
 * first id it cannot find. The root is then available from getRoot, and the field references stay
 * fixed for the holder's lifetime.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.widget.chat.ChatLeftConstraintLayout;

public final class ItemChatRightHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  /**
   * chatHistoryTv1, chatHistoryTv2 and chatHistoryTv3 are looked up independently, so the layout
   * must contain all three ids for binding to succeed.
   */
  @NonNull
  public final TextView chatHistoryTv1;

  @NonNull
  public final TextView chatHistoryTv2;

  @NonNull
  public final TextView chatHistoryTv3;

  /**
   * Typed as ChatLeftConstraintLayout, which the view with id cl_bubble must be, or a subclass of,
   * for bind to assign it.
   */
  @NonNull
  public final ChatLeftConstraintLayout clBubble;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivFail;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHistoryTitle;

  @NonNull
  public final TextView tvMsgType;

  @NonNull
  public final TextView tvReadState;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as View, so any widget carrying the view_line id is accepted.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private; bind is the sole caller and passes only views it has already found.
   */
  private ItemChatRightHistoryBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbCheck,
      @NonNull TextView chatHistoryTv1, @NonNull TextView chatHistoryTv2,
      @NonNull TextView chatHistoryTv3, @NonNull ChatLeftConstraintLayout clBubble,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivFail, @NonNull LinearLayout ll,
      @NonNull TextView tvDate, @NonNull TextView tvHistoryTitle, @NonNull TextView tvMsgType,
      @NonNull TextView tvReadState, @NonNull TextView tvTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.chatHistoryTv1 = chatHistoryTv1;
    this.chatHistoryTv2 = chatHistoryTv2;
    this.chatHistoryTv3 = chatHistoryTv3;
    this.clBubble = clBubble;
    this.ivAvatar = ivAvatar;
    this.ivFail = ivFail;
    this.ll = ll;
    this.tvDate = tvDate;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvMsgType = tvMsgType;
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
  public static ItemChatRightHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout params from one and remains
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRightHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate is told not to attach so it returns the layout root rather than parent. The optional
    // attach below then requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_right_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated tree, so a layout lacking any of the fourteen ids fails
    // right here with NullPointerException.
    return bind(root);
  }

  @NonNull
  public static ItemChatRightHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Before each findChildViewById call id is set to the wanted id, so a break leaves id
      // pointing at the missing one. For example, if ll is absent, bind stops there and never
      // looks up tv_date or later ids.
      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.chat_history_tv1;
      TextView chatHistoryTv1 = ViewBindings.findChildViewById(rootView, id);
      if (chatHistoryTv1 == null) {
        break missingId;
      }

      id = R.id.chat_history_tv2;
      TextView chatHistoryTv2 = ViewBindings.findChildViewById(rootView, id);
      if (chatHistoryTv2 == null) {
        break missingId;
      }

      id = R.id.chat_history_tv3;
      TextView chatHistoryTv3 = ViewBindings.findChildViewById(rootView, id);
      if (chatHistoryTv3 == null) {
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

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_msg_type;
      TextView tvMsgType = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgType == null) {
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

      // The RelativeLayout cast is the last check; a different root class throws
      // ClassCastException at this point.
      return new ItemChatRightHistoryBinding((RelativeLayout) rootView, cbCheck, chatHistoryTv1,
          chatHistoryTv2, chatHistoryTv3, clBubble, ivAvatar, ivFail, ll, tvDate, tvHistoryTitle,
          tvMsgType, tvReadState, tvTime, viewLine);
    }
    // The resource name has the package:type/entry form, so a missing tv_history_title gives a
    // message ending in ":id/tv_history_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
