/*
 * Binds preview_fragment, a ConstraintLayout root that combines a ViewPager2 photo pager with
 * video playback views: a media3 PlayerView, a SeekBar with start and end TextViews, an
 * AppCompatImageView and a ShapeLinearLayout container, plus a ShapeFrameLayout and a
 * ShapeTextView from the hjq shape library. bind resolves all nine children in a fixed order and
 * builds the binding only when every one exists, so the photo and video views are always present
 * together in an instance.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.weltario.sxchatapp.R;

public final class PreviewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeFrameLayout topicBackFl;

  @NonNull
  public final ShapeTextView topicPhotoTv;

  @NonNull
  public final ViewPager2 topicPhotoVg;

  /**
   * A media3 PlayerView; the binding only holds the reference and attaches no player to it.
   */
  @NonNull
  public final PlayerView topicPlayVw;

  /**
   * Nothing in the binding sets this SeekBar's range or progress; they stay at whatever the layout
   * defines.
   */
  @NonNull
  public final SeekBar topicVideoBar;

  @NonNull
  public final TextView topicVideoEnd;

  @NonNull
  public final ShapeLinearLayout topicVideoFl;

  @NonNull
  public final AppCompatImageView topicVideoIv;

  @NonNull
  public final TextView topicVideoStart;

  /**
   * Parameters follow the order in which bind discovers the views; keeping bind's constructor call
   * in step matters because several share a type, such as the TextViews topicVideoEnd and
   * topicVideoStart, and a swap would still compile.
   */
  private PreviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeFrameLayout topicBackFl, @NonNull ShapeTextView topicPhotoTv,
      @NonNull ViewPager2 topicPhotoVg, @NonNull PlayerView topicPlayVw,
      @NonNull SeekBar topicVideoBar, @NonNull TextView topicVideoEnd,
      @NonNull ShapeLinearLayout topicVideoFl, @NonNull AppCompatImageView topicVideoIv,
      @NonNull TextView topicVideoStart) {
    this.rootView = rootView;
    this.topicBackFl = topicBackFl;
    this.topicPhotoTv = topicPhotoTv;
    this.topicPhotoVg = topicPhotoVg;
    this.topicPlayVw = topicPlayVw;
    this.topicVideoBar = topicVideoBar;
    this.topicVideoEnd = topicVideoEnd;
    this.topicVideoFl = topicVideoFl;
    this.topicVideoIv = topicVideoIv;
    this.topicVideoStart = topicVideoStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the ConstraintLayout itself; a given
    // parent only supplies layout params until the explicit addView.
    View root = inflater.inflate(R.layout.preview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order topicBackFl, topicPhotoTv, topicPhotoVg, topicPlayVw,
    // topicVideoBar, topicVideoEnd, topicVideoFl, topicVideoIv, topicVideoStart; the first null
    // breaks out, so with topicPlayVw absent the remaining five are never searched.
    missingId: {
      id = R.id.topicBackFl;
      ShapeFrameLayout topicBackFl = ViewBindings.findChildViewById(rootView, id);
      if (topicBackFl == null) {
        break missingId;
      }

      id = R.id.topicPhotoTv;
      ShapeTextView topicPhotoTv = ViewBindings.findChildViewById(rootView, id);
      if (topicPhotoTv == null) {
        break missingId;
      }

      id = R.id.topicPhotoVg;
      ViewPager2 topicPhotoVg = ViewBindings.findChildViewById(rootView, id);
      if (topicPhotoVg == null) {
        break missingId;
      }

      id = R.id.topicPlayVw;
      PlayerView topicPlayVw = ViewBindings.findChildViewById(rootView, id);
      if (topicPlayVw == null) {
        break missingId;
      }

      id = R.id.topicVideoBar;
      SeekBar topicVideoBar = ViewBindings.findChildViewById(rootView, id);
      if (topicVideoBar == null) {
        break missingId;
      }

      id = R.id.topicVideoEnd;
      TextView topicVideoEnd = ViewBindings.findChildViewById(rootView, id);
      if (topicVideoEnd == null) {
        break missingId;
      }

      id = R.id.topicVideoFl;
      ShapeLinearLayout topicVideoFl = ViewBindings.findChildViewById(rootView, id);
      if (topicVideoFl == null) {
        break missingId;
      }

      id = R.id.topicVideoIv;
      AppCompatImageView topicVideoIv = ViewBindings.findChildViewById(rootView, id);
      if (topicVideoIv == null) {
        break missingId;
      }

      id = R.id.topicVideoStart;
      TextView topicVideoStart = ViewBindings.findChildViewById(rootView, id);
      if (topicVideoStart == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout, the type getRoot returns.
      return new PreviewFragmentBinding((ConstraintLayout) rootView, topicBackFl, topicPhotoTv,
          topicPhotoVg, topicPlayVw, topicVideoBar, topicVideoEnd, topicVideoFl, topicVideoIv,
          topicVideoStart);
    }
    // id still holds the failing lookup, so a missing seek bar yields a message naming
    // package:id/topicVideoBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
