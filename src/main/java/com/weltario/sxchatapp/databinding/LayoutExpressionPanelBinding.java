/*
 * Holds the views of the expression panel. They are found by id once in bind, either on a view
 * that already exists or right after inflate, so callers use the fields directly and never call
 * findViewById. bind throws if any of the three views is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltario.sxchatapp.R;

/**
 * Binding for layout_expression_panel: a LinearLayout root with the emoji grid, the delete button
 * and the send button.
 */
public final class LayoutExpressionPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmojiDel;

  @NonNull
  public final RecyclerView ryExpression;

  @NonNull
  public final TextView tvSend;

  private LayoutExpressionPanelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmojiDel, @NonNull RecyclerView ryExpression, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.ivEmojiDel = ivEmojiDel;
    this.ryExpression = ryExpression;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpressionPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpressionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so it takes its layout params from the parent, and
    // is then added by hand. Passing attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_expression_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpressionPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so after a break, id holds the first missing view's
    // id, and that id names the view in the exception.
    missingId: {
      id = R.id.iv_emoji_del;
      ImageView ivEmojiDel = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiDel == null) {
        break missingId;
      }

      id = R.id.ry_expression;
      RecyclerView ryExpression = ViewBindings.findChildViewById(rootView, id);
      if (ryExpression == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new LayoutExpressionPanelBinding((LinearLayout) rootView, ivEmojiDel, ryExpression,
          tvSend);
    }
    // getResourceName gives the full "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
