/* Stands in for Xiaomi's push SDK (com.xiaomi.mipush.sdk, vendor-hosted, not served): without Xiaomi's push service a registration goes nowhere. */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class MiPushClient {
    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
    }
}
