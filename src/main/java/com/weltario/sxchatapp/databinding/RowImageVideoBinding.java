/*
 * Binds row_image_video, a RelativeLayout root holding two AppCompatImageViews, iv and videoIv.
 * Unlike the other fields, contentRl is not looked up by id: bind takes it from the root, so
 * contentRl and getRoot() return the same object.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltario.sxchatapp.R;

public final class RowImageVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Changes made through this field, such as padding or a click listener, affect the whole row
   * because it is the root.
   */
  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatImageView videoIv;

  private RowImageVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRl, @NonNull AppCompatImageView iv,
      @NonNull AppCompatImageView videoIv) {
    this.rootView = rootView;
    this.contentRl = contentRl;
    this.iv = iv;
    this.videoIv = videoIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowImageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowImageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_image_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowImageVideoBinding bind(@NonNull View rootView) {
    // The root view itself is the content container
    RelativeLayout contentRl = (RelativeLayout) rootView;

    // Only iv and video_iv are required; the cast above already fails with ClassCastException
    // before any lookup runs if the root is not a RelativeLayout.
    int id;
    missingId: {
      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.video_iv;
      AppCompatImageView videoIv = ViewBindings.findChildViewById(rootView, id);
      if (videoIv == null) {
        break missingId;
      }

      return new RowImageVideoBinding((RelativeLayout) rootView, contentRl, iv, videoIv);
    }
    // Reached when either image view is missing; id names iv or video_iv, whichever lookup
    // returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
