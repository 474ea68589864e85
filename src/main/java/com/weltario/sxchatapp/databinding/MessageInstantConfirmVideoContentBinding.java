/*
 * Wraps the message_instant_confirm_video_content layout, whose root is a LinearLayout, and
 * exposes its four required children as typed final fields: an ImageView, a ShapeableImageView, a
 * RelativeLayout and a TextView. Both inflate overloads end in bind, and bind can also take a root
 * that was inflated elsewhere. bind finds every child before the private constructor runs, so a
 * returned instance never holds a null field. If the layout lacks any of the ids, bind throws
 * instead of building a partial object.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class MessageInstantConfirmVideoContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgStart;

  @NonNull
  public final ShapeableImageView ivCard;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvContent;

  private MessageInstantConfirmVideoContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgStart, @NonNull ShapeableImageView ivCard,
      @NonNull RelativeLayout rlImage, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imgStart = imgStart;
    this.ivCard = ivCard;
    this.rlImage = rlImage;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInstantConfirmVideoContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no container layout params for the root and attaches
    // nothing, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInstantConfirmVideoContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is left to the step below. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.message_instant_confirm_video_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInstantConfirmVideoContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.img_start;
      ImageView imgStart = ViewBindings.findChildViewById(rootView, id);
      if (imgStart == null) {
        break missingId;
      }

      id = R.id.ivCard;
      ShapeableImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MessageInstantConfirmVideoContentBinding((LinearLayout) rootView, imgStart, ivCard,
          rlImage, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
