/*
 * Binds the dialog_add_type layout, a LinearLayout holding a confirm text, a cancel image and five
 * SwitchItemView rows. bind looks each id up in declaration order and returns a fully populated
 * instance, or throws NullPointerException naming the first id that is absent. Both inflate
 * overloads end in bind, so they share that failure.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.widget.SwitchItemView;

public final class DialogAddTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final SwitchItemView sivCard;

  @NonNull
  public final SwitchItemView sivGroup;

  @NonNull
  public final SwitchItemView sivOther;

  @NonNull
  public final SwitchItemView sivPhone;

  @NonNull
  public final SwitchItemView sivQrCode;

  private DialogAddTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull ImageView ivCancel, @NonNull SwitchItemView sivCard, @NonNull SwitchItemView sivGroup,
      @NonNull SwitchItemView sivOther, @NonNull SwitchItemView sivPhone,
      @NonNull SwitchItemView sivQrCode) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivCancel = ivCancel;
    this.sivCard = sivCard;
    this.sivGroup = sivGroup;
    this.sivOther = sivOther;
    this.sivPhone = sivPhone;
    this.sivQrCode = sivQrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddTypeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path instead of
    // repeating the throw seven times. Control only falls out of the block on a miss.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // Five rows share the SwitchItemView type, so only the id tells them apart. Swapping two ids
      // in the layout would still bind without error, with each field pointing at the other row.
      id = R.id.siv_card;
      SwitchItemView sivCard = ViewBindings.findChildViewById(rootView, id);
      if (sivCard == null) {
        break missingId;
      }

      id = R.id.siv_group;
      SwitchItemView sivGroup = ViewBindings.findChildViewById(rootView, id);
      if (sivGroup == null) {
        break missingId;
      }

      id = R.id.siv_other;
      SwitchItemView sivOther = ViewBindings.findChildViewById(rootView, id);
      if (sivOther == null) {
        break missingId;
      }

      id = R.id.siv_phone;
      SwitchItemView sivPhone = ViewBindings.findChildViewById(rootView, id);
      if (sivPhone == null) {
        break missingId;
      }

      id = R.id.siv_qr_code;
      SwitchItemView sivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (sivQrCode == null) {
        break missingId;
      }

      return new DialogAddTypeBinding((LinearLayout) rootView, btnConfirm, ivCancel, sivCard,
          sivGroup, sivOther, sivPhone, sivQrCode);
    }
    // For example, if siv_phone is absent, the previous five lookups succeeded, id holds
    // R.id.siv_phone, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
