/*
 * Binds the fragment_appeal_account screen: a LinearLayout root with a ShapeButton, three
 * ShapeEditText fields, an included toolbar and a status view. inflate builds the tree and hands
 * it to bind, which resolves the six children by id in declaration order. bind wraps the toolbar
 * view in its own BaseToolbarLayoutBinding. If any id is absent, binding stops there with a
 * NullPointerException naming it, so callers get either every reference or none.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;
import com.weltario.sxchatapp.R;

public final class FragmentAppealAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ShapeButton and ShapeEditText come from the com.hjq.shape library. The views with these ids
   * must be those classes, because the typed assignments in bind cast them.
   */
  @NonNull
  public final ShapeButton sbAuth;

  @NonNull
  public final ShapeEditText setContent;

  @NonNull
  public final ShapeEditText setEmail;

  @NonNull
  public final ShapeEditText setPhone;

  @NonNull
  public final BaseToolbarLayoutBinding toolbar;

  @NonNull
  public final View viewStatus;

  private FragmentAppealAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton sbAuth, @NonNull ShapeEditText setContent,
      @NonNull ShapeEditText setEmail, @NonNull ShapeEditText setPhone,
      @NonNull BaseToolbarLayoutBinding toolbar, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.sbAuth = sbAuth;
    this.setContent = setContent;
    this.setEmail = setEmail;
    this.setPhone = setPhone;
    this.toolbar = toolbar;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppealAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppealAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is a separate addView call and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_appeal_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppealAccountBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups follow sb_auth, set_content, set_email, set_phone, toolbar, view_status. For
    // example, with set_email and view_status both absent, only set_email is named.
    missingId: {
      id = R.id.sb_auth;
      ShapeButton sbAuth = ViewBindings.findChildViewById(rootView, id);
      if (sbAuth == null) {
        break missingId;
      }

      id = R.id.set_content;
      ShapeEditText setContent = ViewBindings.findChildViewById(rootView, id);
      if (setContent == null) {
        break missingId;
      }

      id = R.id.set_email;
      ShapeEditText setEmail = ViewBindings.findChildViewById(rootView, id);
      if (setEmail == null) {
        break missingId;
      }

      id = R.id.set_phone;
      ShapeEditText setPhone = ViewBindings.findChildViewById(rootView, id);
      if (setPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built before view_status is checked, so a missing view_status still throws after this
      // nested binding has been made.
      BaseToolbarLayoutBinding binding_toolbar = BaseToolbarLayoutBinding.bind(toolbar);

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root must be a LinearLayout for this cast
      // to pass.
      return new FragmentAppealAccountBinding((LinearLayout) rootView, sbAuth, setContent, setEmail,
          setPhone, binding_toolbar, viewStatus);
    }
    // id still holds whichever lookup broke out, and getResourceName renders it as
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
