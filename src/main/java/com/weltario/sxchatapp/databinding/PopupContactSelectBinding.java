/*
 * Binds popup_contact_select, a LinearLayout root holding a contact RecyclerView, a search
 * EditText, the project's SideBar, a view with id top, and cancel and confirm text views. bind
 * looks up all six children in a fixed order and constructs the binding only once each one is
 * found; the first absent child aborts the rest. The resulting fields are final, so a binding
 * instance keeps referring to the views it was created with.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.widget.SideBar;

/**
 * PopupContactSelectBinding - 联系人选择弹窗的布局绑定类
 * 
 * 【这是什么文件】
 * - 布局文件：popup_contact_select.xml
 * - 作用：为弹窗布局提供类型安全的View访问
 * 
 * 【主要功能】
 * 1. 提供类型安全的View引用
 * 2. 查找必需的View，缺少时抛出异常
 */
public final class PopupContactSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView ryContact;

  @NonNull
  public final EditText shSearch;

  @NonNull
  public final SideBar sidebar;

  /**
   * Typed as plain View, so callers get only View methods on it whatever widget the layout
   * declares.
   */
  @NonNull
  public final View top;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private PopupContactSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ryContact, @NonNull EditText shSearch, @NonNull SideBar sidebar,
      @NonNull View top, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ryContact = ryContact;
    this.shSearch = shSearch;
    this.sidebar = sidebar;
    this.top = top;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupContactSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupContactSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true and then added explicitly, so
    // the returned root is the layout's own LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.popup_contact_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupContactSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order; if, for example, sidebar is missing, id stays R.id.sidebar
    // and top, tv_cancel and tv_confirm are never searched, so one call reports at most one
    // missing view.
    missingId: {
      id = R.id.ry_contact;
      RecyclerView ryContact = ViewBindings.findChildViewById(rootView, id);
      if (ryContact == null) {
        break missingId;
      }

      id = R.id.shSearch;
      EditText shSearch = ViewBindings.findChildViewById(rootView, id);
      if (shSearch == null) {
        break missingId;
      }

      id = R.id.sidebar;
      SideBar sidebar = ViewBindings.findChildViewById(rootView, id);
      if (sidebar == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Every local passed here is non-null, because each null check above breaks out before the
      // constructor is reached.
      return new PopupContactSelectBinding((LinearLayout) rootView, ryContact, shSearch, sidebar,
          top, tvCancel, tvConfirm);
    }
    // The exception carries the resource name, e.g. package:id/tv_confirm when that was the
    // failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
