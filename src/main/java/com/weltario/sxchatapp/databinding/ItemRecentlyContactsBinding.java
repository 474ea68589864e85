/*
 * Gives typed access to the item_recently_contacts layout: a check box, a shapeable avatar image
 * and a name text view inside a RelativeLayout root. The inflate overloads inflate that layout and
 * hand its root to bind. bind finds the three children by id in turn, then either returns a fully
 * populated binding or throws a NullPointerException naming the first id not found.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.weltario.sxchatapp.R;

public final class ItemRecentlyContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbInstant;

  @NonNull
  public final ShapeableImageView ivRecentlyContactsHead;

  @NonNull
  public final TextView tvRecentlyContactsName;

  private ItemRecentlyContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbInstant, @NonNull ShapeableImageView ivRecentlyContactsHead,
      @NonNull TextView tvRecentlyContactsName) {
    this.rootView = rootView;
    this.cbInstant = cbInstant;
    this.ivRecentlyContactsHead = ivRecentlyContactsHead;
    this.tvRecentlyContactsName = tvRecentlyContactsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentlyContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params and stays detached; callers
    // add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentlyContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item itself. When attachToParent is
    // true, the view is added afterwards, and a null parent makes that call throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_recently_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentlyContactsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The check box is looked up first, so its absence is the one reported even if the avatar or
      // name view is also missing.
      id = R.id.cb_instant;
      CheckBox cbInstant = ViewBindings.findChildViewById(rootView, id);
      if (cbInstant == null) {
        break missingId;
      }

      id = R.id.iv_recently_contacts_head;
      ShapeableImageView ivRecentlyContactsHead = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentlyContactsHead == null) {
        break missingId;
      }

      id = R.id.tv_recently_contacts_name;
      TextView tvRecentlyContactsName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentlyContactsName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast still needs the layout root to be
      // a RelativeLayout.
      return new ItemRecentlyContactsBinding((RelativeLayout) rootView, cbInstant,
          ivRecentlyContactsHead, tvRecentlyContactsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
