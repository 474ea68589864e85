/*
 * Binds the fragment_add_friend screen: a ConstraintLayout root with two LinearLayout entries, a
 * status view and two included layouts. inflate produces the tree and passes it to bind, which
 * looks up the five children by id in a fixed order. The search box and the toolbar are each found
 * as a plain View and then wrapped by their own binding's bind. Callers therefore reach the inner
 * views of those two through BaseSearchGrayBinding and BaseToolbarLayoutBinding. The first absent
 * id ends binding with a NullPointerException naming it.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltario.sxchatapp.R;

public final class FragmentAddFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout llShareFriend;

  /**
   * Nested binding for the view with id search_layout, not that view itself.
   */
  @NonNull
  public final BaseSearchGrayBinding searchLayout;

  @NonNull
  public final BaseToolbarLayoutBinding toolbar;

  @NonNull
  public final View viewStatus;

  private FragmentAddFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llScan, @NonNull LinearLayout llShareFriend,
      @NonNull BaseSearchGrayBinding searchLayout, @NonNull BaseToolbarLayoutBinding toolbar,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.llScan = llScan;
    this.llShareFriend = llShareFriend;
    this.searchLayout = searchLayout;
    this.toolbar = toolbar;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only. Attaching happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddFriendBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go ll_scan, ll_share_friend, search_layout, toolbar, view_status. If ll_scan and
    // toolbar are both missing, only ll_scan is named.
    missingId: {
      id = R.id.ll_scan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.ll_share_friend;
      LinearLayout llShareFriend = ViewBindings.findChildViewById(rootView, id);
      if (llShareFriend == null) {
        break missingId;
      }

      id = R.id.search_layout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // Built as soon as search_layout is found, so it runs even if toolbar or view_status is
      // missing later and the method throws.
      BaseSearchGrayBinding binding_searchLayout = BaseSearchGrayBinding.bind(searchLayout);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BaseToolbarLayoutBinding binding_toolbar = BaseToolbarLayoutBinding.bind(toolbar);

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The two included layouts are passed as their
      // bindings, while the other views are passed as found.
      return new FragmentAddFriendBinding((ConstraintLayout) rootView, llScan, llShareFriend,
          binding_searchLayout, binding_toolbar, viewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
