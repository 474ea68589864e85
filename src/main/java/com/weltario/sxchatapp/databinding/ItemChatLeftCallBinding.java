/*
 * Binds the item_chat_left_call layout, whose root is a RelativeLayout, to typed fields: a check
 * box, a ChatLeftConstraintLayout, two image views, a LinearLayout and two text views. inflate
 * builds the tree and passes its root to bind. bind resolves all seven children by id in a fixed
 * order and stops at the first missing one with a NullPointerException naming it. Every view is
 * checked before construction, so the public fields are never null on a returned instance.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.widget.chat.ChatLeftConstraintLayout;

/**
 * 音视频通话文字的
 */
public final class ItemChatLeftCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final ChatLeftConstraintLayout clBubble;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivContent;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final AppCompatTextView tvContentCall;

  @NonNull
  public final AppCompatTextView tvTime;

  private ItemChatLeftCallBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbCheck,
      @NonNull ChatLeftConstraintLayout clBubble, @NonNull ShapeableImageView ivAvatar,
      @NonNull AppCompatImageView ivContent, @NonNull LinearLayout llContent,
      @NonNull AppCompatTextView tvContentCall, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.clBubble = clBubble;
    this.ivAvatar = ivAvatar;
    this.ivContent = ivContent;
    this.llContent = llContent;
    this.tvContentCall = tvContentCall;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLeftCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the layout detached and without layout params derived from a parent. Use the
    // three-argument form when the root's XML size attributes must apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLeftCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding manually keeps one code path for both cases.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_chat_left_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLeftCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The seven lookups run in declaration order; on a miss, id still holds the id that was just
    // searched.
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

      id = R.id.iv_content;
      AppCompatImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_content_call;
      AppCompatTextView tvContentCall = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCall == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all seven views exist. A root that is not a RelativeLayout throws a
      // ClassCastException here.
      return new ItemChatLeftCallBinding((RelativeLayout) rootView, cbCheck, clBubble, ivAvatar,
          ivContent, llContent, tvContentCall, tvTime);
    }
    // For instance, if cl_bubble is missing, the search stops right after cb_check succeeds. The
    // message then names cl_bubble, not any later id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
