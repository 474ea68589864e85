/*
 * Binds the fragment_group_list layout, a ConstraintLayout with a RecyclerView and a SideBar
 * widget. bind looks both up in order, ry_group then sidebar, and builds the instance only when
 * both exist; otherwise it throws a NullPointerException naming the missing id.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.widget.SideBar;

public final class FragmentGroupListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView ryGroup;

  @NonNull
  public final SideBar sidebar;

  private FragmentGroupListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView ryGroup, @NonNull SideBar sidebar) {
    this.rootView = rootView;
    this.ryGroup = ryGroup;
    this.sidebar = sidebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same ConstraintLayout that bind cast from its argument. When inflated without
    // attachment, the caller must add it to a container.
    return rootView;
  }

  @NonNull
  public static FragmentGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. addView below does it only when requested, and a non-null
    // parent is required then.
    View root = inflater.inflate(R.layout.fragment_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupListBinding bind(@NonNull View rootView) {
    int id;
    // If ry_group is absent, the break happens before sidebar is checked, so only ry_group is
    // named even when both are missing.
    missingId: {
      id = R.id.ry_group;
      RecyclerView ryGroup = ViewBindings.findChildViewById(rootView, id);
      if (ryGroup == null) {
        break missingId;
      }

      id = R.id.sidebar;
      SideBar sidebar = ViewBindings.findChildViewById(rootView, id);
      if (sidebar == null) {
        break missingId;
      }

      return new FragmentGroupListBinding((ConstraintLayout) rootView, ryGroup, sidebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
