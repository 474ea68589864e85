/*
 * Gives typed access to the fragment_contacts layout under a ConstraintLayout root, including two
 * ContactItemView entries, a LatterNaviBar and a RecyclerView. `inflate` builds the tree and
 * passes its root to `bind`. `bind` looks up eight children in order, wraps only the included
 * search bar in a nested binding, and hands the results to the private constructor. The toolbar
 * here is a Toolbar widget held directly, not an included binding. Any missing child ends with a
 * NullPointerException naming that child.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.widget.ContactItemView;
import com.weltario.sxchatapp.widget.LatterNaviBar;

public final class FragmentContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContactItemView ctGroup;

  @NonNull
  public final ContactItemView ctNewFriend;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LatterNaviBar latterBar;

  @NonNull
  public final RecyclerView ryContact;

  /**
   * The included search bar is exposed as its own binding, so its inner views are reached through
   * this object.
   */
  @NonNull
  public final BaseSearchGrayBinding searchLayout;

  /**
   * A plain Toolbar reference, so only the widget itself is available here, not a toolbar
   * binding's fields.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewStatus;

  private FragmentContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContactItemView ctGroup, @NonNull ContactItemView ctNewFriend,
      @NonNull ImageView ivAdd, @NonNull LatterNaviBar latterBar,
      @NonNull RecyclerView ryContact, @NonNull BaseSearchGrayBinding searchLayout,
      @NonNull Toolbar toolbar, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.ctGroup = ctGroup;
    this.ctNewFriend = ctNewFriend;
    this.ivAdd = ivAdd;
    this.latterBar = latterBar;
    this.ryContact = ryContact;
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
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling `addView` keeps both inflate paths on the same `bind`
    // call. Parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; the last id tried is reported.
    int id;
    missingId: {
      // The first failed lookup stops the search. For example, if ct_group is missing, the message
      // names ct_group even when every later view is also missing.
      id = R.id.ct_group;
      ContactItemView ctGroup = ViewBindings.findChildViewById(rootView, id);
      if (ctGroup == null) {
        break missingId;
      }

      id = R.id.ct_new_friend;
      ContactItemView ctNewFriend = ViewBindings.findChildViewById(rootView, id);
      if (ctNewFriend == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.latterBar;
      LatterNaviBar latterBar = ViewBindings.findChildViewById(rootView, id);
      if (latterBar == null) {
        break missingId;
      }

      id = R.id.ry_contact;
      RecyclerView ryContact = ViewBindings.findChildViewById(rootView, id);
      if (ryContact == null) {
        break missingId;
      }

      id = R.id.search_layout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // The nested search binding is created right after its view is found, before the toolbar and
      // view_status lookups.
      BaseSearchGrayBinding binding_searchLayout = BaseSearchGrayBinding.bind(searchLayout);

      id = R.id.toolbar;
      // Typed as Toolbar, so the view with this id must be a Toolbar for the assignment to
      // succeed.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new FragmentContactsBinding((ConstraintLayout) rootView, ctGroup, ctNewFriend, ivAdd,
          latterBar, ryContact, binding_searchLayout, toolbar, viewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
