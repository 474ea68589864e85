/*
 * Maps the fragment_authentication layout to typed fields: a ShapeButton, two ShapeEditText views,
 * the nested toolbar binding and a plain status view. Both inflate overloads end in bind, which
 * looks up each required id under the root in a fixed order and either builds the holder or
 * throws, naming the first id it could not find. The constructor is private, so instances come
 * only from these static factories.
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

public final class FragmentAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton sbAuth;

  @NonNull
  public final ShapeEditText setId;

  @NonNull
  public final ShapeEditText setName;

  @NonNull
  public final BaseToolbarLayoutBinding toolbar;

  @NonNull
  public final View viewStatus;

  private FragmentAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton sbAuth, @NonNull ShapeEditText setId, @NonNull ShapeEditText setName,
      @NonNull BaseToolbarLayoutBinding toolbar, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.sbAuth = sbAuth;
    this.setId = setId;
    this.setName = setName;
    this.toolbar = toolbar;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout root rather than the
    // parent, while a non-null parent still supplies layout params; attaching is then done by hand
    // below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.sb_auth;
      ShapeButton sbAuth = ViewBindings.findChildViewById(rootView, id);
      if (sbAuth == null) {
        break missingId;
      }

      id = R.id.set_id;
      ShapeEditText setId = ViewBindings.findChildViewById(rootView, id);
      if (setId == null) {
        break missingId;
      }

      id = R.id.set_name;
      ShapeEditText setName = ViewBindings.findChildViewById(rootView, id);
      if (setName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BaseToolbarLayoutBinding binding_toolbar = BaseToolbarLayoutBinding.bind(toolbar);

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentAuthenticationBinding((LinearLayout) rootView, sbAuth, setId, setName,
          binding_toolbar, viewStatus);
    }
    // id still holds the first failed lookup, because each break leaves the block before the next
    // assignment; the label and this local share a name, but Java keeps labels and variables
    // apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
