/*
 * Gives typed access to the activity_messageinstant layout, which has a LinearLayout root. inflate
 * builds the view tree and passes the root to bind. bind looks up nine children in a fixed order
 * and stops at the first missing one with a NullPointerException naming its id. The child with id
 * toolbar is not kept as a view: bind wraps it in a BaseToolbarLayoutBinding, so its own children
 * are reached through that field. The instance only holds references and adds no listeners or
 * state.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.widget.HorizontalListView;

public final class ActivityMessageinstantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addedLayout;

  @NonNull
  public final HorizontalListView horizontalListView;

  @NonNull
  public final ListView lvRecentlyMessage;

  @NonNull
  public final MaterialButton okBtn;

  @NonNull
  public final LinearLayout searchRl;

  @NonNull
  public final EditText shSearch;

  /**
   * Nested binding for the included toolbar layout rather than the view itself; its getRoot
   * returns that view.
   */
  @NonNull
  public final BaseToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvCreateNewmessage;

  /**
   * Typed as plain View, so any view class with the id view_status satisfies the lookup.
   */
  @NonNull
  public final View viewStatus;

  private ActivityMessageinstantBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addedLayout, @NonNull HorizontalListView horizontalListView,
      @NonNull ListView lvRecentlyMessage, @NonNull MaterialButton okBtn,
      @NonNull LinearLayout searchRl, @NonNull EditText shSearch,
      @NonNull BaseToolbarLayoutBinding toolbar, @NonNull TextView tvCreateNewmessage,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.addedLayout = addedLayout;
    this.horizontalListView = horizontalListView;
    this.lvRecentlyMessage = lvRecentlyMessage;
    this.okBtn = okBtn;
    this.searchRl = searchRl;
    this.shSearch = shSearch;
    this.toolbar = toolbar;
    this.tvCreateNewmessage = tvCreateNewmessage;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageinstantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageinstantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's own root; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_messageinstant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageinstantBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in declaration order and each one sets id first, so the message names the
    // earliest missing child. For example, with both ok_btn and view_status absent, only ok_btn is
    // reported.
    missingId: {
      id = R.id.added_layout;
      // The generic lookup is cast to the local's type on assignment, so a view of another class
      // under this id throws ClassCastException instead of the missing-view message.
      RelativeLayout addedLayout = ViewBindings.findChildViewById(rootView, id);
      if (addedLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_list_view;
      HorizontalListView horizontalListView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalListView == null) {
        break missingId;
      }

      id = R.id.lv_recently_message;
      ListView lvRecentlyMessage = ViewBindings.findChildViewById(rootView, id);
      if (lvRecentlyMessage == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      MaterialButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.search_rl;
      LinearLayout searchRl = ViewBindings.findChildViewById(rootView, id);
      if (searchRl == null) {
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
      // Binding the included view checks its own six children. A missing one there throws with
      // that inner id before tv_create_newmessage and view_status are looked up.
      BaseToolbarLayoutBinding binding_toolbar = BaseToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_create_newmessage;
      TextView tvCreateNewmessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateNewmessage == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child was found.
      return new ActivityMessageinstantBinding((LinearLayout) rootView, addedLayout,
          horizontalListView, lvRecentlyMessage, okBtn, searchRl, shSearch, binding_toolbar,
          tvCreateNewmessage, viewStatus);
    }
    // Turns the int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
