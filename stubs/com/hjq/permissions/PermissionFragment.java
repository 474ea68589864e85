/*
 * Part of the XXPermissions stand-in (com.hjq:xxpermissions, not served): a fragment without a view,
 * added to the FragmentActivity for one request. It asks the system for the permissions, removes
 * itself and hands the granted and denied ones to the interceptor's steps.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PermissionFragment extends Fragment {
    private List<String> permissions;
    private OnPermissionInterceptor interceptor;
    private OnPermissionCallback callback;
    private final ActivityResultLauncher<String[]> launcher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

    static void launch(Activity activity, List<String> permissions, OnPermissionInterceptor interceptor,
                       OnPermissionCallback callback) {
        // XXPermissions can ask from any Activity; this stub needs a FragmentActivity and throws
        // otherwise.
        if (!(activity instanceof FragmentActivity)) {
            throw new IllegalArgumentException("XXPermissions needs a FragmentActivity to ask from");
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.interceptor = interceptor;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, PermissionFragment.class.getName()).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (permissions == null) {
            // Re-created by the system without its request: nothing to ask.
            remove();
            return;
        }
        launcher.launch(permissions.toArray(new String[0]));
    }

    private void onResult(Map<String, Boolean> results) {
        Activity activity = requireActivity();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (String permission : permissions) {
            if (Boolean.TRUE.equals(results.get(permission))) {
                granted.add(permission);
            } else {
                denied.add(permission);
                if (!shouldShowRequestPermissionRationale(permission)) doNotAskAgain = true;
            }
        }
        remove();
        if (!granted.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, permissions, granted, denied.isEmpty(), callback);
        }
        if (!denied.isEmpty()) {
            interceptor.deniedPermissionRequest(activity, permissions, denied, doNotAskAgain, callback);
        }
        interceptor.finishPermissionRequest(activity, permissions, false, callback);
    }

    private void remove() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
