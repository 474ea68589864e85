/*
 * Wraps the item_prefix layout, a RelativeLayout root with two text views, so callers reach those
 * views as typed fields. inflate creates the view and hands off to bind, which is also the entry
 * point for a root that was inflated elsewhere.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltario.sxchatapp.R;

public final class ItemPrefixBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPrefix;

  @NonNull
  public final TextView tvTitleFnidName;

  private ItemPrefixBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvPrefix,
      @NonNull TextView tvTitleFnidName) {
    this.rootView = rootView;
    this.tvPrefix = tvPrefix;
    this.tvTitleFnidName = tvTitleFnidName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrefixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrefixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the item view and not the parent; the
    // later addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_prefix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrefixBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.tv_prefix;
      TextView tvPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefix == null) {
        break missingId;
      }

      // tv_title_fnid_name is checked only after tv_prefix is found, so when both are missing the
      // message names tv_prefix.
      id = R.id.tv_title_fnid_name;
      TextView tvTitleFnidName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFnidName == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout requires the layout's root element to be one; otherwise
      // a ClassCastException is thrown instead of the missing-view error.
      return new ItemPrefixBinding((RelativeLayout) rootView, tvPrefix, tvTitleFnidName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
