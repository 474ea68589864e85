/*
 * Binds the panel_audio_meet_single layout, a RelativeLayout root, to typed fields for a
 * ShapeImageView, a LinearLayout and three TextViews. The inflate overloads inflate the layout and
 * pass its root to bind. bind finds all five children before construction and throws an exception
 * naming the first absent id. ivConnectionQuality is declared as a TextView, so code using it must
 * call TextView methods rather than image ones.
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

import com.hjq.shape.view.ShapeImageView;
import com.weltario.sxchatapp.R;

public final class PanelAudioMeetSingleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ivConnectionQuality;

  @NonNull
  public final ShapeImageView ivHead;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private PanelAudioMeetSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ivConnectionQuality, @NonNull ShapeImageView ivHead,
      @NonNull LinearLayout linearLayout4, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivConnectionQuality = ivConnectionQuality;
    this.ivHead = ivHead;
    this.linearLayout4 = linearLayout4;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelAudioMeetSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelAudioMeetSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params at inflation. If attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.panel_audio_meet_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelAudioMeetSingleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivConnectionQuality;
      // The view with this id must be a TextView or a subclass of it; an ImageView there would
      // throw ClassCastException on assignment.
      TextView ivConnectionQuality = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectionQuality == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ShapeImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new PanelAudioMeetSingleBinding((RelativeLayout) rootView, ivConnectionQuality, ivHead,
          linearLayout4, tvName, tvTime);
    }
    // Lookups stop at the first failure, so a layout missing both linearLayout4 and tvTime reports
    // only id/linearLayout4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
