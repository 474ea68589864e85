/*
 * Inflates or wraps the item_chat_right_call row and keeps typed references to its eight required
 * child views under a RelativeLayout root. Both inflate overloads end in bind, which finds each
 * child by id below the root. It then either builds the holder through the private constructor or
 * throws, naming the absent id. Callers reach the children through the public final fields and the
 * row through getRoot, and none of these references change once the holder exists.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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
import com.weltario.sxchatapp.widget.chat.ChatRightConstraintLayout;

public final class ItemChatRightCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final ChatRightConstraintLayout clBubble;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivContent;

  @NonNull
  public final AppCompatImageView ivFail;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final AppCompatTextView tvContentCall;

  /**
   * Typed as AutoCompleteTextView, so the view with id tv_time in this layout must be that class
   * or a subclass. Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView tvTime;

  /**
   * Private, so bind is the only way to get an instance, and bind has already null-checked every
   * argument by the time it gets here.
   */
  private ItemChatRightCallBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbCheck,
      @NonNull ChatRightConstraintLayout clBubble, @NonNull ShapeableImageView ivAvatar,
      @NonNull AppCompatImageView ivContent, @NonNull AppCompatImageView ivFail,
      @NonNull LinearLayout llContent, @NonNull AppCompatTextView tvContentCall,
      @NonNull AutoCompleteTextView tvTime) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.clBubble = clBubble;
    this.ivAvatar = ivAvatar;
    this.ivContent = ivContent;
    this.ivFail = ivFail;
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
  public static ItemChatRightCallBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without layout params taken from a parent and is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRightCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root itself rather than the parent, which
    // is what bind must receive. Attaching is done afterwards by hand, so attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_chat_right_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRightCallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // id is overwritten before every lookup, so after any break it still holds the id that was
      // just searched for and not found.
      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.cl_bubble;
      ChatRightConstraintLayout clBubble = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.iv_fail;
      AppCompatImageView ivFail = ViewBindings.findChildViewById(rootView, id);
      if (ivFail == null) {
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
      AutoCompleteTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; binding any other root type throws
      // ClassCastException here, after all eight lookups have passed.
      return new ItemChatRightCallBinding((RelativeLayout) rootView, cbCheck, clBubble, ivAvatar,
          ivContent, ivFail, llContent, tvContentCall, tvTime);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_time produces a message
    // ending in ":id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
