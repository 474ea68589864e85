/*
 * Binds the fragment_register layout to typed fields for its button, check box, five XEditText
 * inputs, eight row layouts, six text views, an image and a status view. The inflate overloads
 * create the ConstraintLayout root and defer to bind. bind resolves the ids strictly in sequence
 * and builds the instance only after the last lookup succeeds. The first id it cannot find is
 * reported in a NullPointerException, and no partial binding is returned. Instances hold nothing
 * but the root and the references passed to the private constructor.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.widget.XEditText;

public final class FragmentRegisterBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the supplied view to ConstraintLayout, so that is the root
     * type the layout must use.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnLogin;

    @NonNull
    public final CheckBox cbCheck;

    /**
     * All five input fields share the XEditText type, so each of their ids must resolve to an
     * XEditText or a subclass; a plain EditText under any of them fails on assignment in bind.
     */
    @NonNull
    public final XEditText etCode;

    @NonNull
    public final XEditText etInvite;

    @NonNull
    public final XEditText etMobile;

    @NonNull
    public final XEditText etPassword;

    @NonNull
    public final XEditText etPassword2;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final LinearLayout llCode;

    @NonNull
    public final LinearLayout llInvite;

    @NonNull
    public final LinearLayout llMobile;

    @NonNull
    public final LinearLayout llP1;

    @NonNull
    public final LinearLayout llP2;

    @NonNull
    public final LinearLayout llPassword;

    @NonNull
    public final LinearLayout llPrefix;

    @NonNull
    public final LinearLayout llWelcome;

    @NonNull
    public final TextView tvCode;

    /**
     * Declared as AppCompatTextView, not TextView like its neighbours, so the view under
     * tv_invite_code must be an AppCompatTextView for bind to succeed.
     */
    @NonNull
    public final AppCompatTextView tvInviteCode;

    @NonNull
    public final TextView tvPrefix;

    @NonNull
    public final TextView tvRegister;

    @NonNull
    public final TextView tvUserNotice;

    @NonNull
    public final TextView tvUserProxy;

    @NonNull
    public final View viewStatus;

    /**
     * Twenty-four arguments are assigned in the same order as the field declarations; the only
     * caller is bind, which passes them in that order after checking each for null.
     */
    private FragmentRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnLogin,
            @NonNull CheckBox cbCheck, @NonNull XEditText etCode, @NonNull XEditText etInvite,
            @NonNull XEditText etMobile, @NonNull XEditText etPassword, @NonNull XEditText etPassword2,
            @NonNull ImageView ivTop, @NonNull LinearLayout llCode, @NonNull LinearLayout llInvite,
            @NonNull LinearLayout llMobile, @NonNull LinearLayout llP1, @NonNull LinearLayout llP2,
            @NonNull LinearLayout llPassword, @NonNull LinearLayout llPrefix, @NonNull LinearLayout llWelcome,
            @NonNull TextView tvCode, @NonNull AppCompatTextView tvInviteCode, @NonNull TextView tvPrefix,
            @NonNull TextView tvRegister, @NonNull TextView tvUserNotice, @NonNull TextView tvUserProxy,
            @NonNull View viewStatus) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.cbCheck = cbCheck;
        this.etCode = etCode;
        this.etInvite = etInvite;
        this.etMobile = etMobile;
        this.etPassword = etPassword;
        this.etPassword2 = etPassword2;
        this.ivTop = ivTop;
        this.llCode = llCode;
        this.llInvite = llInvite;
        this.llMobile = llMobile;
        this.llP1 = llP1;
        this.llP2 = llP2;
        this.llPassword = llPassword;
        this.llPrefix = llPrefix;
        this.llWelcome = llWelcome;
        this.tvCode = tvCode;
        this.tvInviteCode = tvInviteCode;
        this.tvPrefix = tvPrefix;
        this.tvRegister = tvRegister;
        this.tvUserNotice = tvUserNotice;
        this.tvUserProxy = tvUserProxy;
        this.viewStatus = viewStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the returned root carries no layout
        // params taken from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached, whether or not attachToParent is set, means bind receives the layout
        // root; with attachment done by the inflater, it would return the parent and the lookups
        // would search that instead.
        View root = inflater.inflate(R.layout.fragment_register, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRegisterBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        // Control leaves this block either by the return at its end or by a break, which skips the
        // remaining lookups; the label and the later String share a name because labels live in
        // their own namespace.
        missingId: {
            id = R.id.btn_login;
            // The lookup is generic, and its type is inferred from the variable, so a view of
            // another class under btn_login raises ClassCastException here instead of the
            // missing-view message.
            MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.cb_check;
            CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
            if (cbCheck == null) {
                break missingId;
            }

            id = R.id.et_code;
            XEditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_invite;
            XEditText etInvite = ViewBindings.findChildViewById(rootView, id);
            if (etInvite == null) {
                break missingId;
            }

            id = R.id.et_mobile;
            // Each step overwrites id before searching, so after a break id always names the step
            // that failed; for example, with et_mobile absent, the error names et_mobile even if
            // later ids are missing too.
            XEditText etMobile = ViewBindings.findChildViewById(rootView, id);
            if (etMobile == null) {
                break missingId;
            }

            id = R.id.et_password;
            XEditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.et_password2;
            // et_password2 is looked up separately from et_password, and each must resolve on its
            // own; finding one does not satisfy the other.
            XEditText etPassword2 = ViewBindings.findChildViewById(rootView, id);
            if (etPassword2 == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.ll_code;
            LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
            if (llCode == null) {
                break missingId;
            }

            id = R.id.ll_invite;
            LinearLayout llInvite = ViewBindings.findChildViewById(rootView, id);
            if (llInvite == null) {
                break missingId;
            }

            id = R.id.ll_mobile;
            LinearLayout llMobile = ViewBindings.findChildViewById(rootView, id);
            if (llMobile == null) {
                break missingId;
            }

            id = R.id.ll_p1;
            LinearLayout llP1 = ViewBindings.findChildViewById(rootView, id);
            if (llP1 == null) {
                break missingId;
            }

            id = R.id.ll_p2;
            LinearLayout llP2 = ViewBindings.findChildViewById(rootView, id);
            if (llP2 == null) {
                break missingId;
            }

            id = R.id.ll_password;
            LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
            if (llPassword == null) {
                break missingId;
            }

            id = R.id.ll_prefix;
            LinearLayout llPrefix = ViewBindings.findChildViewById(rootView, id);
            if (llPrefix == null) {
                break missingId;
            }

            id = R.id.ll_welcome;
            LinearLayout llWelcome = ViewBindings.findChildViewById(rootView, id);
            if (llWelcome == null) {
                break missingId;
            }

            id = R.id.tv_code;
            TextView tvCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tv_invite_code;
            AppCompatTextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteCode == null) {
                break missingId;
            }

            id = R.id.tv_prefix;
            TextView tvPrefix = ViewBindings.findChildViewById(rootView, id);
            if (tvPrefix == null) {
                break missingId;
            }

            id = R.id.tv_register;
            TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
            if (tvRegister == null) {
                break missingId;
            }

            id = R.id.tv_user_notice;
            TextView tvUserNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvUserNotice == null) {
                break missingId;
            }

            id = R.id.tv_user_proxy;
            TextView tvUserProxy = ViewBindings.findChildViewById(rootView, id);
            if (tvUserProxy == null) {
                break missingId;
            }

            id = R.id.view_status;
            View viewStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewStatus == null) {
                break missingId;
            }

            // Reached only after all twenty-three child lookups returned non-null; the cast to
            // ConstraintLayout is the one remaining check and applies to rootView itself.
            return new FragmentRegisterBinding((ConstraintLayout) rootView, btnLogin, cbCheck, etCode, etInvite,
                    etMobile, etPassword, etPassword2, ivTop, llCode, llInvite, llMobile, llP1, llP2, llPassword,
                    llPrefix, llWelcome, tvCode, tvInviteCode, tvPrefix, tvRegister, tvUserNotice, tvUserProxy,
                    viewStatus);
        }
        // Converts the id left by the failed step into its full resource name, e.g.
        // com.weltario.sxchatapp:id/et_mobile, so the error identifies the view without a numeric
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing with an exception rather than returning null keeps the guarantee that every
        // public field of a returned binding is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
