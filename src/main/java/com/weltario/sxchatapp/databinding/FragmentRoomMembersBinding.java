/*
 * Gives typed access to the fragment_room_members layout, whose root must be a ConstraintLayout.
 * The inflate methods create the tree and hand its root to bind. bind checks five ids in a fixed
 * order, builds the nested toolbar binding on the way, and passes all of them to the private
 * constructor. Any id not found stops the search and raises a NullPointerException naming it.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.widget.LatterNaviBar;

public final class FragmentRoomMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LatterNaviBar latterBar;

  @NonNull
  public final RecyclerView ryContact;

  @NonNull
  public final EditText shSearch;

  @NonNull
  public final BaseToolbarLayoutBinding toolbar;

  @NonNull
  public final View viewStatus;

  private FragmentRoomMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LatterNaviBar latterBar, @NonNull RecyclerView ryContact, @NonNull EditText shSearch,
      @NonNull BaseToolbarLayoutBinding toolbar, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.latterBar = latterBar;
    this.ryContact = ryContact;
    this.shSearch = shSearch;
    this.toolbar = toolbar;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_room_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomMembersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // latterBar and shSearch are camelCase ids while the others use underscores. The R.id names
      // must match the layout exactly, or the lookup returns null and bind throws.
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

      id = R.id.shSearch;
      EditText shSearch = ViewBindings.findChildViewById(rootView, id);
      if (shSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Made before view_status is checked, so if that view is absent this nested binding is
      // discarded with the rest.
      BaseToolbarLayoutBinding binding_toolbar = BaseToolbarLayoutBinding.bind(toolbar);

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup passed; another root
      // type throws a ClassCastException.
      return new FragmentRoomMembersBinding((ConstraintLayout) rootView, latterBar, ryContact,
          shSearch, binding_toolbar, viewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
