/*
 * Binds the dialog_notice layout: a LinearLayout root containing a Button, an ImageView, a nested
 * LinearLayout and a TextView. inflate creates the view tree and defers to bind, which resolves
 * each child by id in turn. The binding is built only after all four are found; otherwise bind
 * throws a NullPointerException carrying the resource name of the first missing id. The found
 * views sit in final fields, so they stay tied to the tree they were bound against.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltario.sxchatapp.R;

public final class DialogNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnIKnow;

  @NonNull
  public final ImageView ivIconNotify;

  /**
   * Typed as LinearLayout, so the view with id llClose must be a LinearLayout in the layout, or
   * the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final TextView tvNotice;

  private DialogNoticeBinding(@NonNull LinearLayout rootView, @NonNull Button btnIKnow,
      @NonNull ImageView ivIconNotify, @NonNull LinearLayout llClose, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.btnIKnow = btnIKnow;
    this.ivIconNotify = ivIconNotify;
    this.llClose = llClose;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params to the inflated root. The separate addView call
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checks run btnIKnow, ivIconNotify, llClose, tvNotice. If ivIconNotify and tvNotice are both
    // missing, the message names ivIconNotify.
    missingId: {
      id = R.id.btnIKnow;
      Button btnIKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnIKnow == null) {
        break missingId;
      }

      id = R.id.ivIconNotify;
      ImageView ivIconNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivIconNotify == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      return new DialogNoticeBinding((LinearLayout) rootView, btnIKnow, ivIconNotify, llClose,
          tvNotice);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
