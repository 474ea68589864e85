/*
 * Binds the select_group_member layout to typed view references: a ConstraintLayout root that
 * holds a LatterNaviBar, a RecyclerView and an EditText. Callers can use either inflate overload,
 * which ends in bind. They can also pass an already inflated root straight to bind. bind looks up
 * each child by id and builds an instance only when all three are found, so the final fields of
 * every instance refer to real views.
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

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class SelectGroupMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LatterNaviBar latterBar;

  @NonNull
  public final RecyclerView ryContact;

  @NonNull
  public final EditText shSearch;

  private SelectGroupMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull LatterNaviBar latterBar, @NonNull RecyclerView ryContact,
      @NonNull EditText shSearch) {
    this.rootView = rootView;
    this.latterBar = latterBar;
    this.ryContact = ryContact;
    this.shSearch = shSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when attachToParent is true, and the
    // root is then added by hand. With attachToParent true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.select_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectGroupMemberBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // A failed lookup breaks out of this block while id still holds the id just tried, so the code
    // below names exactly that view.
    missingId: {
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

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new SelectGroupMemberBinding((ConstraintLayout) rootView, latterBar, ryContact,
          shSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
