/*
 * Gives typed access to the fragment_search_chat_history layout under a LinearLayout root. It
 * holds a RecyclerView, an XEditText, two LinearLayouts, a FrameLayout, six AppCompatTextViews and
 * the view_status view. Both inflate methods produce the tree and pass it to bind, which looks up
 * the twelve ids in a fixed order and then calls the private constructor. No nested binding is
 * made; every field is a plain view. A missing id ends bind with a NullPointerException naming it.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.widget.XEditText;

public final class FragmentSearchChatHistoryBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chatHistoryLv;

  @NonNull
  public final AppCompatTextView empty;

  @NonNull
  public final XEditText etSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final FrameLayout sFl;

  @NonNull
  public final AppCompatTextView sImageTv;

  @NonNull
  public final AppCompatTextView sLinkTv;

  @NonNull
  public final LinearLayout sLl;

  @NonNull
  public final AppCompatTextView sVideoTv;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewStatus;

  /**
   * Only bind calls this, after all twelve views are found, so no field is ever null.
   */
  private FragmentSearchChatHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chatHistoryLv, @NonNull AppCompatTextView empty,
      @NonNull XEditText etSearch, @NonNull LinearLayout llSearch, @NonNull FrameLayout sFl,
      @NonNull AppCompatTextView sImageTv, @NonNull AppCompatTextView sLinkTv,
      @NonNull LinearLayout sLl, @NonNull AppCompatTextView sVideoTv,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.chatHistoryLv = chatHistoryLv;
    this.empty = empty;
    this.etSearch = etSearch;
    this.llSearch = llSearch;
    this.sFl = sFl;
    this.sImageTv = sImageTv;
    this.sLinkTv = sLinkTv;
    this.sLl = sLl;
    this.sVideoTv = sVideoTv;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, since attachToRoot is false. The root is
    // added by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchChatHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chat_history_lv;
      RecyclerView chatHistoryLv = ViewBindings.findChildViewById(rootView, id);
      if (chatHistoryLv == null) {
        break missingId;
      }

      id = R.id.empty;
      // The view is cast to AppCompatTextView on assignment, so an element with id empty of
      // another type throws a ClassCastException here instead of reaching the missing-view path.
      // The same holds for the other typed lookups.
      AppCompatTextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.et_search;
      XEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // If s_fl and s_ll were both absent, the break here leaves id at R.id.s_fl, so only s_fl is
      // named in the message.
      id = R.id.s_fl;
      FrameLayout sFl = ViewBindings.findChildViewById(rootView, id);
      if (sFl == null) {
        break missingId;
      }

      id = R.id.s_image_tv;
      AppCompatTextView sImageTv = ViewBindings.findChildViewById(rootView, id);
      if (sImageTv == null) {
        break missingId;
      }

      id = R.id.s_link_tv;
      AppCompatTextView sLinkTv = ViewBindings.findChildViewById(rootView, id);
      if (sLinkTv == null) {
        break missingId;
      }

      id = R.id.s_ll;
      LinearLayout sLl = ViewBindings.findChildViewById(rootView, id);
      if (sLl == null) {
        break missingId;
      }

      id = R.id.s_video_tv;
      AppCompatTextView sVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (sVideoTv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all twelve lookups pass; another root type
      // throws a ClassCastException.
      return new FragmentSearchChatHistoryBinding((LinearLayout) rootView, chatHistoryLv, empty,
          etSearch, llSearch, sFl, sImageTv, sLinkTv, sLl, sVideoTv, tvCancel, tvTitle, viewStatus);
    }
    // Reached only by a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
