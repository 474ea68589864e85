/*
 * Binds the item_msg_list layout, whose ConstraintLayout root holds twelve required children: text
 * views, image views, two LinearLayouts, a ShapeTextView and a plain View. The layout's root is
 * exposed twice, as rootView through getRoot and as the public field clItem. inflate creates the
 * tree and then calls bind. bind first casts the root, then resolves each child by ID in a fixed
 * order, and builds the binding only after every one is found. If an ID is missing, no binding is
 * returned and a NullPointerException names that ID.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;
import com.weltario.sxchatapp.R;

public final class ItemMsgListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView; bind assigns it from the root cast instead of a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final AppCompatTextView itemMsgTip;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivMsgPoint;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final LinearLayout llMsgContent;

  @NonNull
  public final LinearLayout llMsgName;

  /**
   * A text view class from the com.hjq.shape library; the lookup requires the stv_off view to be
   * of this type.
   */
  @NonNull
  public final ShapeTextView stvOff;

  @NonNull
  public final AppCompatTextView tvMsgContent;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final AppCompatTextView tvMsgName;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final View viewLine;

  private ItemMsgListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clItem,
      @NonNull AppCompatTextView itemMsgTip, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivMsgPoint, @NonNull ImageView ivPin, @NonNull LinearLayout llMsgContent,
      @NonNull LinearLayout llMsgName, @NonNull ShapeTextView stvOff,
      @NonNull AppCompatTextView tvMsgContent, @NonNull TextView tvMsgCount,
      @NonNull AppCompatTextView tvMsgName, @NonNull TextView tvMsgTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.itemMsgTip = itemMsgTip;
    this.ivAvatar = ivAvatar;
    this.ivMsgPoint = ivMsgPoint;
    this.ivPin = ivPin;
    this.llMsgContent = llMsgContent;
    this.llMsgName = llMsgName;
    this.stvOff = stvOff;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgCount = tvMsgCount;
    this.tvMsgName = tvMsgName;
    this.tvMsgTime = tvMsgTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater still uses parent for the root's layout params but
    // returns the root, which bind must receive.
    View root = inflater.inflate(R.layout.item_msg_list, parent, false);
    // Attaching with a null parent throws here, so true is only usable with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // clItem is the root itself and needs no lookup. Because this cast runs first, a root that
      // is not a ConstraintLayout throws ClassCastException before any missing-ID check.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // From here each step sets id before searching. A null result breaks out with id naming that
      // view, from item_msg_tip down to view_line, so the earliest missing one is reported.
      id = R.id.item_msg_tip;
      AppCompatTextView itemMsgTip = ViewBindings.findChildViewById(rootView, id);
      if (itemMsgTip == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_msg_point;
      ImageView ivMsgPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgPoint == null) {
        break missingId;
      }

      id = R.id.iv_pin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.ll_msg_content;
      LinearLayout llMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (llMsgContent == null) {
        break missingId;
      }

      id = R.id.ll_msg_name;
      LinearLayout llMsgName = ViewBindings.findChildViewById(rootView, id);
      if (llMsgName == null) {
        break missingId;
      }

      id = R.id.stv_off;
      ShapeTextView stvOff = ViewBindings.findChildViewById(rootView, id);
      if (stvOff == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      AppCompatTextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      TextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_msg_name;
      AppCompatTextView tvMsgName = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgName == null) {
        break missingId;
      }

      id = R.id.tv_msg_time;
      TextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      // view_line is typed as plain View, so any widget carrying that ID satisfies the check.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast a second time here; it is already known to be a ConstraintLayout from the
      // clItem step, so this cast cannot fail.
      return new ItemMsgListBinding((ConstraintLayout) rootView, clItem, itemMsgTip, ivAvatar,
          ivMsgPoint, ivPin, llMsgContent, llMsgName, stvOff, tvMsgContent, tvMsgCount, tvMsgName,
          tvMsgTime, viewLine);
    }
    // Shared exit for all twelve lookups: getResourceName resolves the id left by the failed step
    // into the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
