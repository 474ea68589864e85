/*
 * Wraps the fragment_set_manager layout so code can reach the host avatar and name, the data list,
 * the manager count text, the status view and the included toolbar through typed fields. Both
 * inflate overloads end in bind, and bind can also take a root that was inflated elsewhere. bind
 * looks up each child by ID in a fixed order and wraps the toolbar view in its own
 * BaseToolbarLayoutBinding. It builds the instance only when every lookup succeeded; the first
 * missing ID ends the search and is reported in a thrown NullPointerException.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.weltario.sxchatapp.R;

public final class FragmentSetManagerBinding implements ViewBinding {
 @NonNull
 private final ConstraintLayout rootView;

 @NonNull
 public final ShapeableImageView ivHostAvatar;

 @NonNull
 public final RecyclerView ryData;

 /**
  * Holds a nested binding object built in bind from the view with ID toolbar, not the view itself,
  * so toolbar children are reached through this object.
  */
 @NonNull
 public final BaseToolbarLayoutBinding toolbar;

 @NonNull
 public final TextView tvHostName;

 @NonNull
 public final TextView tvManagerNum;

 @NonNull
 public final View viewStatus;

 private FragmentSetManagerBinding(@NonNull ConstraintLayout rootView,
     @NonNull ShapeableImageView ivHostAvatar, @NonNull RecyclerView ryData,
     @NonNull BaseToolbarLayoutBinding toolbar, @NonNull TextView tvHostName,
     @NonNull TextView tvManagerNum, @NonNull View viewStatus) {
   this.rootView = rootView;
   this.ivHostAvatar = ivHostAvatar;
   this.ryData = ryData;
   this.toolbar = toolbar;
   this.tvHostName = tvHostName;
   this.tvManagerNum = tvManagerNum;
   this.viewStatus = viewStatus;
 }

 @Override
 @NonNull
 public ConstraintLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static FragmentSetManagerBinding inflate(@NonNull LayoutInflater inflater) {
   // Shorthand for inflating with no container; the root gets no parent layout parameters and is
   // left unattached.
   return inflate(inflater, null, false);
 }

 @NonNull
 public static FragmentSetManagerBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // The parent, when given, only shapes the layout parameters here. Attaching is done separately
   // through addView, which needs a non-null parent whenever attachToParent is true.
   View root = inflater.inflate(R.layout.fragment_set_manager, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static FragmentSetManagerBinding bind(@NonNull View rootView) {
   int id;
   // Each lookup first stores its ID in id, so a break out of this labeled block leaves the
   // missing ID in id. Only the first missing view is reported, because the break skips every
   // later check.
   missingId: {
     id = R.id.iv_host_avatar;
     ShapeableImageView ivHostAvatar = ViewBindings.findChildViewById(rootView, id);
     if (ivHostAvatar == null) {
       break missingId;
     }

     id = R.id.ry_data;
     RecyclerView ryData = ViewBindings.findChildViewById(rootView, id);
     if (ryData == null) {
       break missingId;
     }

     id = R.id.toolbar;
     View toolbar = ViewBindings.findChildViewById(rootView, id);
     if (toolbar == null) {
       break missingId;
     }
     // Built only after the toolbar view was found and before tv_host_name is looked up. Any
     // exception from BaseToolbarLayoutBinding.bind therefore propagates from here, ahead of the
     // remaining checks.
     BaseToolbarLayoutBinding binding_toolbar = BaseToolbarLayoutBinding.bind(toolbar);

     id = R.id.tv_host_name;
     TextView tvHostName = ViewBindings.findChildViewById(rootView, id);
     if (tvHostName == null) {
       break missingId;
     }

     id = R.id.tv_manager_num;
     TextView tvManagerNum = ViewBindings.findChildViewById(rootView, id);
     if (tvManagerNum == null) {
       break missingId;
     }

     id = R.id.view_status;
     View viewStatus = ViewBindings.findChildViewById(rootView, id);
     if (viewStatus == null) {
       break missingId;
     }

     // The root is cast without a check, so it must be a ConstraintLayout; any other class throws
     // ClassCastException here.
     return new FragmentSetManagerBinding((ConstraintLayout) rootView, ivHostAvatar, ryData,
         binding_toolbar, tvHostName, tvManagerNum, viewStatus);
   }
   // Turns the stored numeric ID into a resource name such as package:id/tv_manager_num, so the
   // message names the view rather than an integer.
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
