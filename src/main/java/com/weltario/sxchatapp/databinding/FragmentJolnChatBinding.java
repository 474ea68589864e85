/*
 * Holds typed references to the views of the fragment_joln_chat layout, whose root is a
 * RelativeLayout. Either inflate overload builds the view tree and passes it to bind. bind looks
 * up ten required children by id and throws a NullPointerException naming the first one that is
 * absent. Two of those children, more and toolbar, are included sub-layouts, so bind wraps each in
 * its own binding class instead of keeping the raw view. Every reference is final and set once in
 * the private constructor, so an instance always points at the tree it was bound from.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.weldalia.inputview.InputView;

import com.hjq.shape.view.ShapeTextView;
import com.weltario.sxchatapp.R;

public final class FragmentJolnChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InputView bottomInput;

  @NonNull
  public final LinearLayout llContent;

  /**
   * This is a nested binding for an included sub-layout, not a View, so the included layout's
   * children are reached through it.
   */
  @NonNull
  public final MoreSelectBinding more;

  @NonNull
  public final LinearLayout msgUpLl;

  @NonNull
  public final AppCompatTextView msgUpTv;

  @NonNull
  public final RecyclerView ryChat;

  @NonNull
  public final ShapeTextView stvDate;

  @NonNull
  public final BaseToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final View viewStatus;

  private FragmentJolnChatBinding(@NonNull RelativeLayout rootView,
      @NonNull InputView bottomInput, @NonNull LinearLayout llContent,
      @NonNull MoreSelectBinding more, @NonNull LinearLayout msgUpLl,
      @NonNull AppCompatTextView msgUpTv, @NonNull RecyclerView ryChat,
      @NonNull ShapeTextView stvDate, @NonNull BaseToolbarLayoutBinding toolbar,
      @NonNull TextView tvNotice, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.bottomInput = bottomInput;
    this.llContent = llContent;
    this.more = more;
    this.msgUpLl = msgUpLl;
    this.msgUpTv = msgUpTv;
    this.ryChat = ryChat;
    this.stvDate = stvDate;
    this.toolbar = toolbar;
    this.tvNotice = tvNotice;
    this.viewStatus = viewStatus;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJolnChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJolnChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attachToRoot is always false. With false, inflate returns the layout's own root rather than
    // the parent, which is what bind and its root cast expect. When attachToParent is true, parent
    // must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_joln_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJolnChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.bottom_input;
      InputView bottomInput = ViewBindings.findChildViewById(rootView, id);
      if (bottomInput == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.more;
      // This lookup is typed as a plain View because only its root is needed to hand to the
      // included layout's binding.
      View more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }
      // The included root goes to MoreSelectBinding.bind, and the field keeps the resulting
      // binding rather than the view found here.
      MoreSelectBinding binding_more = MoreSelectBinding.bind(more);

      id = R.id.msg_up_ll;
      LinearLayout msgUpLl = ViewBindings.findChildViewById(rootView, id);
      if (msgUpLl == null) {
        break missingId;
      }

      id = R.id.msg_up_tv;
      AppCompatTextView msgUpTv = ViewBindings.findChildViewById(rootView, id);
      if (msgUpTv == null) {
        break missingId;
      }

      id = R.id.ry_chat;
      RecyclerView ryChat = ViewBindings.findChildViewById(rootView, id);
      if (ryChat == null) {
        break missingId;
      }

      id = R.id.stv_date;
      ShapeTextView stvDate = ViewBindings.findChildViewById(rootView, id);
      if (stvDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // As with more, the toolbar field holds a BaseToolbarLayoutBinding built from the included
      // root, not the View itself.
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

      // This line is reached only after all ten lookups succeed. The cast requires the bound root
      // to be a RelativeLayout; any other root class throws ClassCastException here.
      return new FragmentJolnChatBinding((RelativeLayout) rootView, bottomInput, llContent,
          binding_more, msgUpLl, msgUpTv, ryChat, stvDate, binding_toolbar, tvNotice, viewStatus);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, a missing
    // stv_date is reported by that name rather than a raw number. The label and this local can
    // share the name missingId because Java keeps labels separate from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
