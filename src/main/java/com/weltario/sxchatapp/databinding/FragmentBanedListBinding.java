/*
 * Binds the fragment_baned_list layout to a RecyclerView, the nested toolbar binding, a TextView
 * and a status view, all of them required. Callers get an instance from inflate or bind, and
 * getRoot returns the ConstraintLayout root for the fragment to show. The fields are final, so the
 * holder does not change after bind returns.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltario.sxchatapp.R;

public final class FragmentBanedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView ryData;

  @NonNull
  public final BaseToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvManagerNum;

  @NonNull
  public final View viewStatus;

  private FragmentBanedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView ryData, @NonNull BaseToolbarLayoutBinding toolbar,
      @NonNull TextView tvManagerNum, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.ryData = ryData;
    this.toolbar = toolbar;
    this.tvManagerNum = tvManagerNum;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBanedListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without parent-derived layout
    // params; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBanedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_baned_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBanedListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ry_data;
      RecyclerView ryData = ViewBindings.findChildViewById(rootView, id);
      if (ryData == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar id is null-checked first, so a missing toolbar is reported by this class; once
      // found, the raw view is wrapped by the nested binding and only that binding is kept.
      BaseToolbarLayoutBinding binding_toolbar = BaseToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_manager_num;
      TextView tvManagerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerNum == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Any root other than a ConstraintLayout makes this cast throw, even when every child was
      // found.
      return new FragmentBanedListBinding((ConstraintLayout) rootView, ryData, binding_toolbar,
          tvManagerNum, viewStatus);
    }
    // getResourceName turns the stored id into its full resource name, so the exception reports
    // which of the four lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
