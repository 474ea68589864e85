/*
 * Binds the item_room_member layout: a LinearLayout root containing a MemberItemView and an index
 * text view. inflate creates the tree, and bind resolves the two children by id. If either is
 * absent, bind fails with a NullPointerException that names the first absent one.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.widget.MemberItemView;

public final class ItemRoomMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id like any other child, so the layout element with id ct_contact must be a
   * MemberItemView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MemberItemView ctContact;

  @NonNull
  public final TextView tvIndex;

  private ItemRoomMemberBinding(@NonNull LinearLayout rootView,
      @NonNull MemberItemView ctContact, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.ctContact = ctContact;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the item root; attaching is done by addView
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_room_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomMemberBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.ct_contact;
      MemberItemView ctContact = ViewBindings.findChildViewById(rootView, id);
      if (ctContact == null) {
        break missingId;
      }

      // Checked only after ct_contact is found, so with both views missing the message names
      // ct_contact.
      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      return new ItemRoomMemberBinding((LinearLayout) rootView, ctContact, tvIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
