/*
 * Gives typed access to the activity_newchat_person_selected layout. This covers a
 * SmartRefreshLayout, a RecyclerView, a search row with an EditText, a SideBar, a TextView, the
 * included toolbar and a status view. inflate creates the tree, and bind resolves eight children
 * in order, stopping with a NullPointerException that names the first one not found. The toolbar
 * child is wrapped through BaseToolbarLayoutBinding.bind, so its inner views are checked within
 * this same bind call.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.widget.SideBar;

public final class ActivityNewchatPersonSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView ryData;

  @NonNull
  public final LinearLayout searchRl;

  @NonNull
  public final EditText shSearch;

  /**
   * Widget class from this app's widget package, matched only by id and cast on assignment.
   */
  @NonNull
  public final SideBar sidebar;

  @NonNull
  public final TextView textDialog;

  /**
   * Holds the nested binding built by BaseToolbarLayoutBinding.bind, not the raw toolbar view.
   */
  @NonNull
  public final BaseToolbarLayoutBinding toolbar;

  @NonNull
  public final View viewStatus;

  private ActivityNewchatPersonSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView ryData,
      @NonNull LinearLayout searchRl, @NonNull EditText shSearch, @NonNull SideBar sidebar,
      @NonNull TextView textDialog, @NonNull BaseToolbarLayoutBinding toolbar,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.ryData = ryData;
    this.searchRl = searchRl;
    this.shSearch = shSearch;
    this.sidebar = sidebar;
    this.textDialog = textDialog;
    this.toolbar = toolbar;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewchatPersonSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewchatPersonSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attaching by addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_newchat_person_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewchatPersonSelectedBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the child that failed; if
    // refresh is absent, nothing after it is looked up.
    missingId: {
      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.ry_data;
      RecyclerView ryData = ViewBindings.findChildViewById(rootView, id);
      if (ryData == null) {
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

      id = R.id.sidebar;
      SideBar sidebar = ViewBindings.findChildViewById(rootView, id);
      if (sidebar == null) {
        break missingId;
      }

      id = R.id.text_dialog;
      TextView textDialog = ViewBindings.findChildViewById(rootView, id);
      if (textDialog == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the view_status lookup, so a missing inner toolbar child such as tv_page_title
      // is reported even when view_status is also absent.
      BaseToolbarLayoutBinding binding_toolbar = BaseToolbarLayoutBinding.bind(toolbar);

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout fails with
      // ClassCastException only after all children were found.
      return new ActivityNewchatPersonSelectedBinding((LinearLayout) rootView, refresh, ryData,
          searchRl, shSearch, sidebar, textDialog, binding_toolbar, viewStatus);
    }
    // Builds the package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
