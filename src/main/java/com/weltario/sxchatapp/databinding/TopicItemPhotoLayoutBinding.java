/*
 * Binds the topic_item_photo_layout layout, a ConstraintLayout root with one ShapeableImageView,
 * to typed references. The inflate overloads create the views and pass the root to bind, which
 * checks for the image view and throws with its resource name if it is absent.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.weltario.sxchatapp.R;

public final class TopicItemPhotoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView mineItemPhotoIv;

  private TopicItemPhotoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView mineItemPhotoIv) {
    this.rootView = rootView;
    this.mineItemPhotoIv = mineItemPhotoIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicItemPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicItemPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand after inflation, so a true attachToParent with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.topic_item_photo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicItemPhotoLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // There is only one lookup, so mineItemPhotoIv is the only id this block can report, and the
    // throw below runs only after that break.
    missingId: {
      id = R.id.mineItemPhotoIv;
      ShapeableImageView mineItemPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (mineItemPhotoIv == null) {
        break missingId;
      }

      return new TopicItemPhotoLayoutBinding((ConstraintLayout) rootView, mineItemPhotoIv);
    }
    // getResourceName turns the numeric id into its full resource name, one ending in
    // id/mineItemPhotoIv, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
