/*
 * Binds the dialog_process layout: a LinearLayout root plus an image, a ContentLoadingProgressBar
 * and a tip TextView. inflate builds the tree and passes it to bind. bind casts the root once,
 * exposes it both as the root and as clContent, then resolves the three children by id. Any absent
 * child stops binding with a NullPointerException naming its id.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltario.sxchatapp.R;

public final class DialogProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so changing its visibility or layout params affects the whole
   * dialog.
   */
  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView tvTip;

  private DialogProcessBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clContent,
      @NonNull ImageView imageView, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Passing attachToParent as true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProcessBinding bind(@NonNull View rootView) {
    // The root view itself is the clContent layout.
    LinearLayout clContent = (LinearLayout) rootView;

    // Holds the id of the lookup in progress so the error after the block can name it. clContent
    // has no entry here because it is the root. Its cast above runs before any lookup, so a
    // non-LinearLayout root throws ClassCastException before any missing-view check.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast a second time here; because both casts apply to the same object, they
      // succeed or fail together.
      return new DialogProcessBinding((LinearLayout) rootView, clContent, imageView, progressBar,
          tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
