/*
 * Binds the dialog_poplist layout, whose LinearLayout root holds a single RecyclerView. inflate
 * builds the tree and calls bind, which looks the list up by id and either returns the binding or
 * throws naming the missing id.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltario.sxchatapp.R;

public final class DialogPoplistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView ryItem;

  private DialogPoplistBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView ryItem) {
    this.rootView = rootView;
    this.ryItem = ryItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPoplistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPoplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout params. A true value requires a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_poplist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPoplistBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With only one required view, the block ends either in the return or in a break with id still
    // set to ry_item, so the error always names that id.
    missingId: {
      id = R.id.ry_item;
      RecyclerView ryItem = ViewBindings.findChildViewById(rootView, id);
      if (ryItem == null) {
        break missingId;
      }

      return new DialogPoplistBinding((LinearLayout) rootView, ryItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
