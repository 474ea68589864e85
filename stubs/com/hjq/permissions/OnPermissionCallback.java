/*
 * Stands in for XXPermissions' (com.hjq:xxpermissions, not served) result callback: onGranted with the
 * granted permissions when at least one was granted (allGranted when all were), onDenied with the
 * denied ones.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
