/*
 * Gives typed access to the views of the fragment_msg layout. It wraps image views, a
 * LinearLayout, a RecyclerView, a Lottie animation view, a MarqueeTextView, a TextView, a Toolbar,
 * a status view and an included search layout. inflate builds the tree from R.layout.fragment_msg
 * and passes its root to bind. bind finds the required children by id one after another and builds
 * the object only when all are present; otherwise it throws with the name of the first missing id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.widget.MarqueeTextView;

/**
 * 会话界面 - 适配布局
 *
 */
public final class FragmentMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNoticeTint;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final RecyclerView ryMsg;

  /**
   * A nested binding for an included layout, created by BaseSearchGrayBinding.bind from the view
   * found by id.
   */
  @NonNull
  public final BaseSearchGrayBinding searchLayout;

  @NonNull
  public final LottieAnimationView stateView;

  /**
   * Unlike the toolbar in the sibling bindings, this is a Toolbar view found directly in this
   * layout, not an included layout wrapped in its own binding.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MarqueeTextView tvNotice;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final View viewStatus;

  private FragmentMsgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivClose, @NonNull ImageView ivNoticeTint,
      @NonNull LinearLayout llNotice, @NonNull RecyclerView ryMsg,
      @NonNull BaseSearchGrayBinding searchLayout, @NonNull LottieAnimationView stateView,
      @NonNull Toolbar toolbar, @NonNull MarqueeTextView tvNotice, @NonNull TextView tvState,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivClose = ivClose;
    this.ivNoticeTint = ivNoticeTint;
    this.llNotice = llNotice;
    this.ryMsg = ryMsg;
    this.searchLayout = searchLayout;
    this.stateView = stateView;
    this.toolbar = toolbar;
    this.tvNotice = tvNotice;
    this.tvState = tvState;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true a null parent fails at addView. The parent is used here only to
    // build the root's layout params, since attachToRoot is false.
    View root = inflater.inflate(R.layout.fragment_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, and id is updated before each one. A break therefore leaves
    // id at the first view that could not be found, and the later ids are not checked.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      // The ids keep the layout's own spellings, mixing ivClose style with iv_add style. Each
      // constant must name an id present in this layout, or the lookup returns null and bind
      // throws.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivNoticeTint;
      ImageView ivNoticeTint = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeTint == null) {
        break missingId;
      }

      id = R.id.llNotice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.ry_msg;
      RecyclerView ryMsg = ViewBindings.findChildViewById(rootView, id);
      if (ryMsg == null) {
        break missingId;
      }

      id = R.id.search_layout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // The search binding is created right after its view is found and before the remaining
      // lookups. If a later view is missing, it is discarded along with everything else.
      BaseSearchGrayBinding binding_searchLayout = BaseSearchGrayBinding.bind(searchLayout);

      id = R.id.stateView;
      LottieAnimationView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      MarqueeTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new FragmentMsgBinding((ConstraintLayout) rootView, ivAdd, ivClose, ivNoticeTint,
          llNotice, ryMsg, binding_searchLayout, stateView, toolbar, tvNotice, tvState, viewStatus);
    }
    // getResourceName converts the id left by the break into its package:type/name form, so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
