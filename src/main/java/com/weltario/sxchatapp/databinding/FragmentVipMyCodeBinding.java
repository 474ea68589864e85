/*
 * Binds the fragment_vip_my_code layout to typed fields. These are a RecyclerView, three shape
 * buttons, two shape edit texts, a nested toolbar binding, a text view and a status view. The
 * inflate overloads create the tree from the layout resource and then call bind. bind searches for
 * each child by ID, in field order, and builds the instance only once all nine are found. If any
 * is missing, bind throws with that ID's resource name instead of returning a binding with null
 * fields.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;
import com.weltario.sxchatapp.R;

public final class FragmentVipMyCodeBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; its LinearLayout type matches the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcCode;

  @NonNull
  public final ShapeButton sbAction;

  @NonNull
  public final ShapeButton sbBuy;

  @NonNull
  public final ShapeButton sbRecord;

  @NonNull
  public final ShapeEditText setId;

  @NonNull
  public final ShapeEditText setPassword;

  /**
   * Holds the nested binding built from the toolbar child, not the raw view.
   */
  @NonNull
  public final BaseToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View viewStatus;

  private FragmentVipMyCodeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcCode,
      @NonNull ShapeButton sbAction, @NonNull ShapeButton sbBuy, @NonNull ShapeButton sbRecord,
      @NonNull ShapeEditText setId, @NonNull ShapeEditText setPassword,
      @NonNull BaseToolbarLayoutBinding toolbar, @NonNull TextView tvType,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.rcCode = rcCode;
    this.sbAction = sbAction;
    this.sbBuy = sbBuy;
    this.sbRecord = sbRecord;
    this.setId = setId;
    this.setPassword = setPassword;
    this.toolbar = toolbar;
    this.tvType = tvType;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipMyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipMyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only takes layout params from parent. Adding to
    // parent is done separately below and requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_vip_my_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipMyCodeBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value survives a break and can be reported.
    int id;
    missingId: {
      // Checks run in a fixed order. With rc_code present but sb_action missing, the loop breaks
      // at sb_action and the later buttons and fields are never searched.
      id = R.id.rc_code;
      RecyclerView rcCode = ViewBindings.findChildViewById(rootView, id);
      if (rcCode == null) {
        break missingId;
      }

      id = R.id.sb_action;
      ShapeButton sbAction = ViewBindings.findChildViewById(rootView, id);
      if (sbAction == null) {
        break missingId;
      }

      id = R.id.sb_buy;
      ShapeButton sbBuy = ViewBindings.findChildViewById(rootView, id);
      if (sbBuy == null) {
        break missingId;
      }

      id = R.id.sb_record;
      ShapeButton sbRecord = ViewBindings.findChildViewById(rootView, id);
      if (sbRecord == null) {
        break missingId;
      }

      id = R.id.set_id;
      ShapeEditText setId = ViewBindings.findChildViewById(rootView, id);
      if (setId == null) {
        break missingId;
      }

      id = R.id.set_password;
      ShapeEditText setPassword = ViewBindings.findChildViewById(rootView, id);
      if (setPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view becomes a nested binding right after it is found, before tv_type and
      // view_status are checked.
      BaseToolbarLayoutBinding binding_toolbar = BaseToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded, so each constructor argument is non-null. The root
      // must be a LinearLayout for the cast to pass.
      return new FragmentVipMyCodeBinding((LinearLayout) rootView, rcCode, sbAction, sbBuy,
          sbRecord, setId, setPassword, binding_toolbar, tvType, viewStatus);
    }
    // Turns the failed numeric ID into a name such as com.weltario.sxchatapp:id/set_password for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
