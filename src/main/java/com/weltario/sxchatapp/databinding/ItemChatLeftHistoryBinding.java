/*
 * Gives typed access to the twelve children of the item_chat_left_history layout, whose root is a
 * RelativeLayout. The children are a check box, a ChatLeftConstraintLayout, an image view, a
 * LinearLayout, seven TextViews and a plain View. Callers get an instance from inflate, which
 * builds the tree from the layout resource, or from bind on an existing root; both paths end in
 * bind. bind looks up each child by id in a fixed order. It either throws for the first one absent
 * or constructs the binding with every field set.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

/**
 * 聊天讯息
 */
public final class ItemChatLeftHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final TextView chatHistoryTv1;

  @NonNull
  public final TextView chatHistoryTv2;

  @NonNull
  public final TextView chatHistoryTv3;

  @NonNull
  public final ChatLeftConstraintLayout clBubble;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHistoryTitle;

  @NonNull
  public final TextView tvMsgType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLine;

  private ItemChatLeftHistoryBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbCheck,
      @NonNull TextView chatHistoryTv1, @NonNull TextView chatHistoryTv2,
      @NonNull TextView chatHistoryTv3, @NonNull ChatLeftConstraintLayout clBubble,
      @NonNull ShapeableImageView ivAvatar, @NonNull LinearLayout ll, @NonNull TextView tvDate,
      @NonNull TextView tvHistoryTitle, @NonNull TextView tvMsgType, @NonNull TextView tvTime,
      @NonNull View viewLine) {
    // Only bind calls this private constructor, and only after every view has been found, so no
    // field is ever assigned null.
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.chatHistoryTv1 = chatHistoryTv1;
    this.chatHistoryTv2 = chatHistoryTv2;
    this.chatHistoryTv3 = chatHistoryTv3;
    this.clBubble = clBubble;
    this.ivAvatar = ivAvatar;
    this.ll = ll;
    this.tvDate = tvDate;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvMsgType = tvMsgType;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLeftHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout params declared on the root in XML are dropped until the
    // caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLeftHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation. The explicit addView keeps the parent optional, but
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_left_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLeftHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each of the twelve lookups sets id first. A miss breaks out with id naming the view just
    // searched, and later ids are never tried.
    missingId: {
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

      // A root that is not a RelativeLayout passes every lookup but fails at this cast with a
      // ClassCastException, not with the missing-id message.
      return new ItemChatLeftHistoryBinding((RelativeLayout) rootView, cbCheck, chatHistoryTv1,
          chatHistoryTv2, chatHistoryTv3, clBubble, ivAvatar, ll, tvDate, tvHistoryTitle, tvMsgType,
          tvTime, viewLine);
    }
    // getResourceName maps the int id to its full resource name. For example, if only
    // chat_history_tv2 is absent, chat_history_tv1 is found first and the message names
    // chat_history_tv2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
