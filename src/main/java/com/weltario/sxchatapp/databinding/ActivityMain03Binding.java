/*
 * Gives typed access to the views of the activity_main_03 layout. Both inflate overloads build the
 * view tree and pass its root to bind. bind requires the children jf, shijain and time_for_me, and
 * throws a NullPointerException naming the first one it cannot find. The activityMain field and
 * getRoot both come from casting the same root view, so they are one object.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltario.sxchatapp.R;

public final class ActivityMain03Binding implements ViewBinding {
  /**
   * Top view of the inflated tree, returned by getRoot; every bound child is found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final FrameLayout jf;

  @NonNull
  public final ImageView shijain;

  @NonNull
  public final TextView timeForMe;

  private ActivityMain03Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull FrameLayout jf, @NonNull ImageView shijain,
      @NonNull TextView timeForMe) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.jf = jf;
    this.shijain = shijain;
    this.timeForMe = timeForMe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain03Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own top view rather than parent, so
    // bind always receives that view. When attachToParent is true, addView attaches it afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_03, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain03Binding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    RelativeLayout activityMain = (RelativeLayout) rootView;

    // After a break, id still holds the last lookup tried, so the error names the first missing
    // child in the order jf, shijain, time_for_me.
    int id;
    missingId: {
      id = R.id.jf;
      FrameLayout jf = ViewBindings.findChildViewById(rootView, id);
      if (jf == null) {
        break missingId;
      }

      id = R.id.shijain;
      ImageView shijain = ViewBindings.findChildViewById(rootView, id);
      if (shijain == null) {
        break missingId;
      }

      id = R.id.time_for_me;
      TextView timeForMe = ViewBindings.findChildViewById(rootView, id);
      if (timeForMe == null) {
        break missingId;
      }

      return new ActivityMain03Binding((RelativeLayout) rootView, activityMain, jf, shijain,
          timeForMe);
    }
    // getResourceName gives the package:type/entry form, so a missing time_for_me gives a message
    // ending in :id/time_for_me.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
