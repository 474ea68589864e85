/*
 * Binds the dialog_chat_select layout, whose only required child is a RecyclerView under a
 * LinearLayout root. inflate builds the tree and bind checks the one id, throwing
 * NullPointerException with its resource name when it is absent.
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

public final class DialogChatSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView ryItem;

  private DialogChatSelectBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView ryItem) {
    this.rootView = rootView;
    this.ryItem = ryItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params here. Attachment, if requested, is done below
    // with addView, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_chat_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ry_item;
      RecyclerView ryItem = ViewBindings.findChildViewById(rootView, id);
      if (ryItem == null) {
        break missingId;
      }

      // Even with the single lookup satisfied, the cast of the root can still fail with
      // ClassCastException when the root is not a LinearLayout.
      return new DialogChatSelectBinding((LinearLayout) rootView, ryItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
