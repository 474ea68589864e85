/*
 * Wraps the fragment_search_friend layout so code can reach its search field, search row, result
 * list, cancel text and status view through typed fields instead of repeated lookups. A caller
 * either inflates the layout through one of the inflate overloads, which both end in bind, or
 * passes an already inflated root straight to bind. bind looks up every child by ID in a fixed
 * order. It returns an instance only when all of them are present, and otherwise throws, naming
 * the first ID it could not find.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.widget.XEditText;

public final class FragmentSearchFriendBinding implements ViewBinding {
 /**
  * Kept private and handed out through getRoot; its type is ConstraintLayout because bind casts
  * the root view to that class.
  */
 @NonNull
 private final ConstraintLayout rootView;

 @NonNull
 public final XEditText etSearch;

 @NonNull
 public final LinearLayout llSearch;

 @NonNull
 public final RecyclerView rySearch;

 @NonNull
 public final TextView tvCancel;

 @NonNull
 public final View viewStatus;

 private FragmentSearchFriendBinding(@NonNull ConstraintLayout rootView,
     @NonNull XEditText etSearch, @NonNull LinearLayout llSearch,
     @NonNull RecyclerView rySearch, @NonNull TextView tvCancel, @NonNull View viewStatus) {
   this.rootView = rootView;
   this.etSearch = etSearch;
   this.llSearch = llSearch;
   this.rySearch = rySearch;
   this.tvCancel = tvCancel;
   this.viewStatus = viewStatus;
 }

 @Override
 @NonNull
 public ConstraintLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static FragmentSearchFriendBinding inflate(@NonNull LayoutInflater inflater) {
   // Passes a null parent and false, so the root is built without layout parameters from any
   // container and stays detached.
   return inflate(inflater, null, false);
 }

 @NonNull
 public static FragmentSearchFriendBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // Always inflates with attach set to false, even when attachToParent is true. The parent only
   // supplies layout parameters, and the addView below does the attaching, so a true flag with a
   // null parent fails at addView.
   View root = inflater.inflate(R.layout.fragment_search_friend, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static FragmentSearchFriendBinding bind(@NonNull View rootView) {
   int id;
   // id is reassigned before every lookup, so after any break it still holds the ID that came back
   // null. Example: if ll_search and tv_cancel are both absent, the break happens at ll_search,
   // the later checks never run, and only ll_search is reported.
   missingId: {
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

     id = R.id.ry_search;
     RecyclerView rySearch = ViewBindings.findChildViewById(rootView, id);
     if (rySearch == null) {
       break missingId;
     }

     id = R.id.tv_cancel;
     TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
     if (tvCancel == null) {
       break missingId;
     }

     id = R.id.view_status;
     View viewStatus = ViewBindings.findChildViewById(rootView, id);
     if (viewStatus == null) {
       break missingId;
     }

     // Reached only when all five lookups succeeded. A layout root of any class other than
     // ConstraintLayout makes this cast throw ClassCastException instead.
     return new FragmentSearchFriendBinding((ConstraintLayout) rootView, etSearch, llSearch,
         rySearch, tvCancel, viewStatus);
   }
   // Runs only after a break. getResourceName turns the numeric ID into a name of the form
   // package:id/entry for the exception message.
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
