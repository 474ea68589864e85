/*
 * Stands in for XXPermissions (com.hjq:xxpermissions, not served): isGranted checks permissions with
 * the Context; with(...).permission(...).interceptor(...).request(callback) asks the system for the
 * ones not yet granted from the Context's Activity (through the interceptor) and reports the result.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private OnPermissionInterceptor interceptor;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            // Only checkSelfPermission here, while XXPermissions checks special permissions such
            // as overlay or all-files access through their own settings.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static boolean isGranted(Context context, String[]... permissions) {
        for (String[] group : permissions) {
            if (!isGranted(context, group)) return false;
        }
        return true;
    }

    public XXPermissions permission(String... permissions) {
        if (permissions != null) this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public XXPermissions permission(String[]... permissions) {
        if (permissions != null) {
            for (String[] group : permissions) {
                if (group != null) this.permissions.addAll(Arrays.asList(group));
            }
        }
        return this;
    }

    public XXPermissions interceptor(OnPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        OnPermissionInterceptor steps = interceptor != null ? interceptor : new OnPermissionInterceptor() {
        };
        Activity activity = findActivity(context);
        if (isGranted(context, permissions.toArray(new String[0]))) {
            steps.grantedPermissionRequest(activity, permissions, permissions, true, callback);
            steps.finishPermissionRequest(activity, permissions, true, callback);
            return;
        }
        if (activity == null) throw new IllegalArgumentException("XXPermissions needs a Context of an Activity");
        steps.launchPermissionRequest(activity, permissions, callback);
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
