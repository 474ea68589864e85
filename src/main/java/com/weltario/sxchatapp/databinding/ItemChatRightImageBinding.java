/*
 * Inflates or wraps the item_chat_right_image row and holds its seven required child views
 * alongside a RelativeLayout root. inflate produces the view tree and hands it to bind. bind
 * resolves each child id beneath the root and either builds the holder or throws, naming the id it
 * could not find. After that, callers use the public final fields for the children and getRoot for
 * the row.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.dialog.XuanProgressPar;

public final class ItemChatRightImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  /**
   * A plain ConstraintLayout here, so any ConstraintLayout or subclass with the id cl_bubble
   * satisfies the lookup.
   */
  @NonNull
  public final ConstraintLayout clBubble;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivFail;

  @NonNull
  public final ShapeableImageView ivThumb;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final XuanProgressPar xProgress;

  /**
   * Private, leaving bind as the only path to an instance, always with all seven children already
   * resolved.
   */
  private ItemChatRightImageBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbCheck,
      @NonNull ConstraintLayout clBubble, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivFail, @NonNull ShapeableImageView ivThumb, @NonNull TextView tvTime,
      @NonNull XuanProgressPar xProgress) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.clBubble = clBubble;
    this.ivAvatar = ivAvatar;
    this.ivFail = ivFail;
    this.ivThumb = ivThumb;
    this.tvTime = tvTime;
    this.xProgress = xProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRightImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRightImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the layout root that bind needs. If attachToParent is
    // true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_chat_right_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRightImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // id always holds the id of the lookup in progress, so the code after the block can report
      // exactly which child was absent.
      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.cl_bubble;
      ConstraintLayout clBubble = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.iv_thumb;
      ShapeableImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.x_progress;
      XuanProgressPar xProgress = ViewBindings.findChildViewById(rootView, id);
      if (xProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated or supplied root is not a RelativeLayout.
      return new ItemChatRightImageBinding((RelativeLayout) rootView, cbCheck, clBubble, ivAvatar,
          ivFail, ivThumb, tvTime, xProgress);
    }
    // Formats the missing id as package:id/entry, so an absent x_progress yields a message ending
    // in ":id/x_progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
