/*
 * Binds the item_switch_common layout: an icon, a SwitchButton from the kyleduo switchbutton
 * library, a label and a divider under a RelativeLayout root. inflate produces the view tree and
 * bind resolves the four children by id in a fixed order. When a child is absent, bind throws a
 * NullPointerException naming it, so a returned binding always has every field set.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.weltario.sxchatapp.R;

public final class ItemSwitchCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView aivIcon;

  @NonNull
  public final SwitchButton sbCheck;

  @NonNull
  public final AppCompatTextView tvSwitchName;

  /**
   * Typed as a plain View, so any view class carrying the view_line id satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private ItemSwitchCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView aivIcon, @NonNull SwitchButton sbCheck,
      @NonNull AppCompatTextView tvSwitchName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.aivIcon = aivIcon;
    this.sbCheck = sbCheck;
    this.tvSwitchName = tvSwitchName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item root; addView below attaches it, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_switch_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchCommonBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.aiv_icon;
      AppCompatImageView aivIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivIcon == null) {
        break missingId;
      }

      // The element with id sb_check must be a SwitchButton or a subclass, or assigning the found
      // view throws ClassCastException.
      id = R.id.sb_check;
      SwitchButton sbCheck = ViewBindings.findChildViewById(rootView, id);
      if (sbCheck == null) {
        break missingId;
      }

      id = R.id.tv_switch_name;
      AppCompatTextView tvSwitchName = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All four children were found; the remaining requirement is a RelativeLayout root for this
      // cast.
      return new ItemSwitchCommonBinding((RelativeLayout) rootView, aivIcon, sbCheck, tvSwitchName,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
