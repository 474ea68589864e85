/*
 * Binds the fragment_chat layout: three keyboard panel widgets, a LinearLayout, a
 * SmartRefreshLayout, a RecyclerView, the nested toolbar binding, a TextView and a status view.
 * inflate creates the tree and hands its root to bind, which requires all nine ids and throws on
 * the first absent one, checked in field order. A successful bind returns an immutable holder
 * whose getRoot is the RelativeLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.widget.keyboard.CExpressionPanel;
import com.weltario.sxchatapp.widget.keyboard.CInputPanel;
import com.weltario.sxchatapp.widget.keyboard.CMorePanel;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's CInputPanel so callers reach its own methods without a cast; the same holds
   * for the CMorePanel and CExpressionPanel fields below.
   */
  @NonNull
  public final CInputPanel chatInputPanel;

  @NonNull
  public final CMorePanel chatMorePanel;

  @NonNull
  public final CExpressionPanel expressionPanel;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView ryChat;

  @NonNull
  public final BaseToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final View viewStatus;

  private FragmentChatBinding(@NonNull RelativeLayout rootView,
      @NonNull CInputPanel chatInputPanel, @NonNull CMorePanel chatMorePanel,
      @NonNull CExpressionPanel expressionPanel, @NonNull LinearLayout llContent,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView ryChat,
      @NonNull BaseToolbarLayoutBinding toolbar, @NonNull TextView tvNotice,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.chatInputPanel = chatInputPanel;
    this.chatMorePanel = chatMorePanel;
    this.expressionPanel = expressionPanel;
    this.llContent = llContent;
    this.refreshLayout = refreshLayout;
    this.ryChat = ryChat;
    this.toolbar = toolbar;
    this.tvNotice = tvNotice;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root gets no parent layout params and must be added to a container
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the RelativeLayout root that bind and
    // its cast need; a requested attach is performed next, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.chat_input_panel;
      CInputPanel chatInputPanel = ViewBindings.findChildViewById(rootView, id);
      if (chatInputPanel == null) {
        break missingId;
      }

      id = R.id.chat_more_panel;
      CMorePanel chatMorePanel = ViewBindings.findChildViewById(rootView, id);
      if (chatMorePanel == null) {
        break missingId;
      }

      id = R.id.expression_panel;
      CExpressionPanel expressionPanel = ViewBindings.findChildViewById(rootView, id);
      if (expressionPanel == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ry_chat;
      RecyclerView ryChat = ViewBindings.findChildViewById(rootView, id);
      if (ryChat == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The raw toolbar view is not kept as a field here; callers use the nested binding built
      // from it.
      BaseToolbarLayoutBinding binding_toolbar = BaseToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all nine lookups have succeeded; the RelativeLayout cast throws
      // ClassCastException if the layout root is of another type.
      return new FragmentChatBinding((RelativeLayout) rootView, chatInputPanel, chatMorePanel,
          expressionPanel, llContent, refreshLayout, ryChat, binding_toolbar, tvNotice, viewStatus);
    }
    // For example, if chat_more_panel is absent, id still holds R.id.chat_more_panel and the
    // message names that id, even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
