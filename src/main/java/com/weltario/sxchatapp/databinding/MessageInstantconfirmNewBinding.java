/*
 * Binds the message_instantconfirm_new layout, rooted at a RelativeLayout, to typed fields: the
 * TextViews btnCancle, btnSend and tvInstantPopuwindowTitle, a HorizontalListView, the
 * LinearLayout llContent, the RelativeLayout popLayout and a plain View. Both inflate overloads
 * pass the inflated root to bind, which finds all seven children in a fixed order before the
 * private constructor runs. Here popLayout is found by the pop_layout id among the root's
 * descendants, so it is a different view from getRoot(). The layout must contain that id, or bind
 * throws.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.widget.HorizontalListView;

public final class MessageInstantconfirmNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancle;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final HorizontalListView horizontalListView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout popLayout;

  @NonNull
  public final TextView tvInstantPopuwindowTitle;

  @NonNull
  public final View view;

  private MessageInstantconfirmNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancle, @NonNull TextView btnSend,
      @NonNull HorizontalListView horizontalListView, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout popLayout, @NonNull TextView tvInstantPopuwindowTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.btnSend = btnSend;
    this.horizontalListView = horizontalListView;
    this.llContent = llContent;
    this.popLayout = popLayout;
    this.tvInstantPopuwindowTitle = tvInstantPopuwindowTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInstantconfirmNewBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating without a container: the root gets no layout params from a
    // parent and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInstantconfirmNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_instantconfirm_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInstantconfirmNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_cancle;
      // findChildViewById checks the root's children, not the root itself, and returns the first
      // match in child order. A null result means no descendant has the id.
      TextView btnCancle = ViewBindings.findChildViewById(rootView, id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.horizontal_list_view;
      HorizontalListView horizontalListView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalListView == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      // The generic lookup trusts the declared type, so a pop_layout view of another class would
      // throw ClassCastException on assignment instead of reaching the null check.
      RelativeLayout popLayout = ViewBindings.findChildViewById(rootView, id);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.tv_instant_popuwindow_title;
      TextView tvInstantPopuwindowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstantPopuwindowTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new MessageInstantconfirmNewBinding((RelativeLayout) rootView, btnCancle, btnSend,
          horizontalListView, llContent, popLayout, tvInstantPopuwindowTitle, view);
    }
    // getResourceName returns the package:id/entry form, so a missing pop_layout gives a message
    // ending in id/pop_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
