/*
 * Gives typed access to the views of the fragment_new_friend layout. It covers two LinearLayouts,
 * a RecyclerView, a TextView, a status view, and two included layouts, the search bar and the
 * toolbar, each wrapped in its own binding. inflate builds the tree, and bind looks up the seven
 * ids in order, binding each included layout right after finding it. The object is constructed
 * only when every lookup succeeded.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltario.sxchatapp.R;

/**
 * 新的朋友 - 适配布局
 *
 */
public final class FragmentNewFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAddFriend;

  @NonNull
  public final LinearLayout llTopLayout;

  @NonNull
  public final RecyclerView ryFriend;

  /**
   * Nested bindings for included layouts; their inner views belong to those objects, not to this
   * class.
   */
  @NonNull
  public final BaseSearchGrayBinding searchLayout;

  @NonNull
  public final BaseToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvRecentlyFriend;

  @NonNull
  public final View viewStatus;

  private FragmentNewFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAddFriend, @NonNull LinearLayout llTopLayout,
      @NonNull RecyclerView ryFriend, @NonNull BaseSearchGrayBinding searchLayout,
      @NonNull BaseToolbarLayoutBinding toolbar, @NonNull TextView tvRecentlyFriend,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.llAddFriend = llAddFriend;
    this.llTopLayout = llTopLayout;
    this.ryFriend = ryFriend;
    this.searchLayout = searchLayout;
    this.toolbar = toolbar;
    this.tvRecentlyFriend = tvRecentlyFriend;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here, and the view is added to it separately below. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_new_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewFriendBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so leaving the block by break keeps the first id that
    // was not found, and no later view is searched.
    missingId: {
      id = R.id.ll_add_friend;
      LinearLayout llAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (llAddFriend == null) {
        break missingId;
      }

      id = R.id.ll_top_layout;
      LinearLayout llTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTopLayout == null) {
        break missingId;
      }

      id = R.id.ry_friend;
      RecyclerView ryFriend = ViewBindings.findChildViewById(rootView, id);
      if (ryFriend == null) {
        break missingId;
      }

      id = R.id.search_layout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // Both included bindings are created as their views are found. A view missing further down
      // still leaves them built, and they are then discarded when bind throws.
      BaseSearchGrayBinding binding_searchLayout = BaseSearchGrayBinding.bind(searchLayout);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BaseToolbarLayoutBinding binding_toolbar = BaseToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_recently_friend;
      TextView tvRecentlyFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentlyFriend == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      return new FragmentNewFriendBinding((ConstraintLayout) rootView, llAddFriend, llTopLayout,
          ryFriend, binding_searchLayout, binding_toolbar, tvRecentlyFriend, viewStatus);
    }
    // getResourceName gives the package:type/name of the id held at the break, which names the
    // missing view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
