/*
 * Binds one file row: a checkbox, a file type icon, a nested LinearLayout and two texts for name
 * and size. inflate creates the row layout and passes it to bind, which resolves the five children
 * in a fixed order and stops at the first one that is missing. All five views must be present, and
 * the root must be a LinearLayout, before the private constructor builds an instance.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltario.sxchatapp.R;

public final class ItemFileBeanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbFileCase;

  @NonNull
  public final ImageView ivFileInco;

  @NonNull
  public final LinearLayout selectLl;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  private ItemFileBeanBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbFileCase,
      @NonNull ImageView ivFileInco, @NonNull LinearLayout selectLl, @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.cbFileCase = cbFileCase;
    this.ivFileInco = ivFileInco;
    this.selectLl = selectLl;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileBeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the row that parent's layout params;
    // the attach below runs only when requested and fails on a null parent.
    View root = inflater.inflate(R.layout.item_file_bean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileBeanBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order cb_file_case, iv_file_inco, select_ll, tv_file_name, tv_file_size, and
    // a break leaves id at the first view that failed.
    missingId: {
      id = R.id.cb_file_case;
      CheckBox cbFileCase = ViewBindings.findChildViewById(rootView, id);
      if (cbFileCase == null) {
        break missingId;
      }

      id = R.id.iv_file_inco;
      ImageView ivFileInco = ViewBindings.findChildViewById(rootView, id);
      if (ivFileInco == null) {
        break missingId;
      }

      id = R.id.select_ll;
      // select_ll is itself a LinearLayout found among the root's descendants, separate from the
      // root passed to getRoot.
      LinearLayout selectLl = ViewBindings.findChildViewById(rootView, id);
      if (selectLl == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast then requires a LinearLayout root.
      return new ItemFileBeanBinding((LinearLayout) rootView, cbFileCase, ivFileInco, selectLl,
          tvFileName, tvFileSize);
    }
    // For example, with both select_ll and tv_file_name missing, the loop stops at select_ll, so
    // only R.id.select_ll appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
