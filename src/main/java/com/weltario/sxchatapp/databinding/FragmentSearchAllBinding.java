/*
 * Gives typed access to the fragment_search_all layout. Its ConstraintLayout root holds an
 * XEditText, four LinearLayouts, three RecyclerViews, a NestedScrollView, a TextView and a
 * view_status view. Both inflate methods build the tree and hand its root to bind, which looks up
 * all eleven ids in a fixed order and only then calls the private constructor. The first id not
 * found ends bind with a NullPointerException naming it. The finished binding's fields never
 * change.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.widget.XEditText;

public final class FragmentSearchAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * XEditText comes from the widget package; the view with id et_search must be of that type or
   * bind fails on the cast.
   */
  @NonNull
  public final XEditText etSearch;

  @NonNull
  public final LinearLayout llFriend;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView ryContact;

  @NonNull
  public final RecyclerView ryGroup;

  @NonNull
  public final RecyclerView ryHistory;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View viewStatus;

  /**
   * Private and reached only from bind, so each of the eleven arguments has already passed a null
   * check.
   */
  private FragmentSearchAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull XEditText etSearch, @NonNull LinearLayout llFriend, @NonNull LinearLayout llGroup,
      @NonNull LinearLayout llHistory, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView ryContact, @NonNull RecyclerView ryGroup,
      @NonNull RecyclerView ryHistory, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvCancel, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llFriend = llFriend;
    this.llGroup = llGroup;
    this.llHistory = llHistory;
    this.llSearch = llSearch;
    this.ryContact = ryContact;
    this.ryGroup = ryGroup;
    this.ryHistory = ryHistory;
    this.scrollView = scrollView;
    this.tvCancel = tvCancel;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, leaving the root detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses the parent only for layout parameters. The
    // addView below attaches on request and throws a NullPointerException if attachToParent is
    // true with a null parent.
    View root = inflater.inflate(R.layout.fragment_search_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchAllBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_search;
      XEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_friend;
      LinearLayout llFriend = ViewBindings.findChildViewById(rootView, id);
      if (llFriend == null) {
        break missingId;
      }

      // Order matters for the report: if ll_friend and ll_group were both absent, the break at
      // ll_friend leaves id at R.id.ll_friend, and ll_group is never checked.
      id = R.id.ll_group;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ry_contact;
      RecyclerView ryContact = ViewBindings.findChildViewById(rootView, id);
      if (ryContact == null) {
        break missingId;
      }

      id = R.id.ry_group;
      RecyclerView ryGroup = ViewBindings.findChildViewById(rootView, id);
      if (ryGroup == null) {
        break missingId;
      }

      id = R.id.ry_history;
      RecyclerView ryHistory = ViewBindings.findChildViewById(rootView, id);
      if (ryHistory == null) {
        break missingId;
      }

      // The id is spelled scrollView, unlike the underscore ids around it, and must match the
      // layout's name exactly.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Cast to ConstraintLayout only after all eleven lookups pass, so a different root type
      // gives a ClassCastException rather than the missing-view message.
      return new FragmentSearchAllBinding((ConstraintLayout) rootView, etSearch, llFriend, llGroup,
          llHistory, llSearch, ryContact, ryGroup, ryHistory, scrollView, tvCancel, viewStatus);
    }
    // getResourceName gives the full package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
