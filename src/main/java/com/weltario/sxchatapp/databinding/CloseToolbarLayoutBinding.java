/*
 * Wraps the close_toolbar_layout view tree, whose root is itself a Toolbar, and holds typed
 * references to the back container and the page title under it. Callers either use inflate, which
 * builds the tree and then calls bind, or call bind on an existing view. bind checks each required
 * id in turn and fails with the resource name of the first one it cannot find.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltario.sxchatapp.R;

public final class CloseToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPageTitle;

  private CloseToolbarLayoutBinding(@NonNull Toolbar rootView, @NonNull LinearLayout llBack,
      @NonNull Toolbar toolbar, @NonNull TextView tvPageTitle) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.toolbar = toolbar;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater size the root from parent's layout
    // params. Attaching is then done by addView only when asked, so parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.close_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      // The root doubles as the toolbar field, so rootView and toolbar hold the same object. A
      // root that is not a Toolbar fails here with ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      return new CloseToolbarLayoutBinding((Toolbar) rootView, llBack, toolbar, tvPageTitle);
    }
    // id still holds the id that was being looked up when the block was left, so the message names
    // exactly the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
