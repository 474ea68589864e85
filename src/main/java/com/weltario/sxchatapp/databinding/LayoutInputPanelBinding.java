/*
 * Holds the views of the input panel. This layout is a merge layout, so inflate puts its children
 * straight into the given parent and then binds against that parent, which becomes the root. The
 * eight views are looked up in a fixed order, and the first one that is missing ends binding with
 * a NullPointerException that names it.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.widget.CImageButton;

/**
 * Binding for layout_input_panel, a merge layout: its views are inflated straight into the parent,
 * which is also the root.
 */
public final class LayoutInputPanelBinding implements ViewBinding {
  /**
   * This is the caller's container and not a view this layout creates, because a merge layout has
   * no root of its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CImageButton btnMore;

  @NonNull
  public final CImageButton btnVoice;

  @NonNull
  public final TextView btnVoiceTouch;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView forbiddenTv;

  @NonNull
  public final FrameLayout forbiddenView;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivReply;

  private LayoutInputPanelBinding(@NonNull View rootView, @NonNull CImageButton btnMore,
      @NonNull CImageButton btnVoice, @NonNull TextView btnVoiceTouch, @NonNull EditText etContent,
      @NonNull TextView forbiddenTv, @NonNull FrameLayout forbiddenView, @NonNull ImageView ivEmoji,
      @NonNull ImageView ivReply) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.btnVoice = btnVoice;
    this.btnVoiceTouch = btnVoiceTouch;
    this.etContent = etContent;
    this.forbiddenTv = forbiddenTv;
    this.forbiddenView = forbiddenView;
    this.ivEmoji = ivEmoji;
    this.ivReply = ivReply;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a parent, so a null parent fails at once instead
    // of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, inflate adds the merged children to the parent.
    inflater.inflate(R.layout.layout_input_panel, parent);
    // Binding searches the parent's child views, so if a child already in the parent uses one of
    // these ids, it can be matched before the panel's own view.
    return bind(parent);
  }

  @NonNull
  public static LayoutInputPanelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, so only the first absent id is reported even when several are
    // missing.
    missingId: {
      id = R.id.btn_more;
      CImageButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      CImageButton btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.btn_voice_touch;
      TextView btnVoiceTouch = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceTouch == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.forbiddenTv;
      TextView forbiddenTv = ViewBindings.findChildViewById(rootView, id);
      if (forbiddenTv == null) {
        break missingId;
      }

      id = R.id.forbiddenView;
      FrameLayout forbiddenView = ViewBindings.findChildViewById(rootView, id);
      if (forbiddenView == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_reply;
      ImageView ivReply = ViewBindings.findChildViewById(rootView, id);
      if (ivReply == null) {
        break missingId;
      }

      return new LayoutInputPanelBinding(rootView, btnMore, btnVoice, btnVoiceTouch, etContent,
          forbiddenTv, forbiddenView, ivEmoji, ivReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
