/*
 * Binds the dialog_add_muc_file layout: inflate builds the view tree under a LinearLayout root,
 * and bind walks seven required ids in a fixed order, storing each view in a public final field.
 * The toolbar entry is an included layout, so its view is handed to BaseToolbarLayoutBinding.bind
 * and the nested binding is kept instead of the raw view. The first missing id stops the walk and
 * is reported by name in a NullPointerException. A successful bind returns an instance whose
 * fields are all non-null.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.widget.JolnLoadView;

public final class DialogAddMucFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView elExpandableListView;

  @NonNull
  public final JolnLoadView load;

  @NonNull
  public final Button mucFileSelectBtn;

  @NonNull
  public final TextView mucFileSelectTv;

  @NonNull
  public final TabLayout tab1Layout;

  /**
   * Holds the nested binding for the included toolbar rather than a View, so the toolbar's
   * children are reached through that binding.
   */
  @NonNull
  public final BaseToolbarLayoutBinding toolbar;

  @NonNull
  public final View viewStatus;

  private DialogAddMucFileBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView elExpandableListView, @NonNull JolnLoadView load,
      @NonNull Button mucFileSelectBtn, @NonNull TextView mucFileSelectTv,
      @NonNull TabLayout tab1Layout, @NonNull BaseToolbarLayoutBinding toolbar,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.elExpandableListView = elExpandableListView;
    this.load = load;
    this.mucFileSelectBtn = mucFileSelectBtn;
    this.mucFileSelectTv = mucFileSelectTv;
    this.tab1Layout = tab1Layout;
    this.toolbar = toolbar;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddMucFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddMucFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root. With attachToParent true, the root is added by
    // addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_add_muc_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddMucFileBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so after a break it names exactly the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.el_expandableListView;
      ExpandableListView elExpandableListView = ViewBindings.findChildViewById(rootView, id);
      if (elExpandableListView == null) {
        break missingId;
      }

      id = R.id.load;
      JolnLoadView load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }

      id = R.id.muc_file_select_btn;
      Button mucFileSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (mucFileSelectBtn == null) {
        break missingId;
      }

      id = R.id.muc_file_select_tv;
      TextView mucFileSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (mucFileSelectTv == null) {
        break missingId;
      }

      id = R.id.tab1_layout;
      TabLayout tab1Layout = ViewBindings.findChildViewById(rootView, id);
      if (tab1Layout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar is bound before view_status is checked. Any exception from this
      // nested bind therefore surfaces first, even if view_status is also missing.
      BaseToolbarLayoutBinding binding_toolbar = BaseToolbarLayoutBinding.bind(toolbar);

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here, after all children were already found.
      return new DialogAddMucFileBinding((LinearLayout) rootView, elExpandableListView, load,
          mucFileSelectBtn, mucFileSelectTv, tab1Layout, binding_toolbar, viewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
