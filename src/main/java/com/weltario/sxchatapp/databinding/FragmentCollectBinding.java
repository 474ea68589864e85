/*
 * Gives typed access to the views of the fragment_collect layout. `inflate` builds the view tree
 * from the layout and passes its root to `bind`. `bind` looks up each required child by id in a
 * fixed order, wraps the included search bar and toolbar in their own bindings, and passes
 * everything to the private constructor. If a child cannot be found, binding stops with a
 * NullPointerException that names its id, so the caller gets either every field set or no binding
 * at all.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.weltario.sxchatapp.R;

public final class FragmentCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included search bar is held as its own binding object rather than as a View, so its inner
   * views are reached through this object.
   */
  @NonNull
  public final BaseSearchGrayBinding searchLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is the included toolbar layout's binding, not a View.
   */
  @NonNull
  public final BaseToolbarLayoutBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewStatus;

  private FragmentCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseSearchGrayBinding searchLayout, @NonNull TabLayout tabLayout,
      @NonNull BaseToolbarLayoutBinding toolbar, @NonNull ViewPager2 viewPager,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but not attached, then added separately, so both inflate
    // paths hand the same kind of root to `bind`. When attachToParent is true, parent must be
    // non-null or `addView` throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; the last id tried is reported.
    int id;
    missingId: {
      // Example: if search_layout is found but tab_layout is not, id still holds R.id.tab_layout
      // at the break, so the message names tab_layout.
      id = R.id.search_layout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      BaseSearchGrayBinding binding_searchLayout = BaseSearchGrayBinding.bind(searchLayout);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BaseToolbarLayoutBinding binding_toolbar = BaseToolbarLayoutBinding.bind(toolbar);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentCollectBinding((ConstraintLayout) rootView, binding_searchLayout, tabLayout,
          binding_toolbar, viewPager, viewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
