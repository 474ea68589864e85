/*
 * Stands in for Honor's push SDK (com.hihonor.mcs:push, vendor-hosted, not served). No Honor push
 * service is present, so checkSupportHonorPush answers false and a token request is never answered.
 */
package com.hihonor.push.sdk;

import android.content.Context;

public final class HonorPushClient {
    private static final HonorPushClient INSTANCE = new HonorPushClient();

    private HonorPushClient() {
    }

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public boolean checkSupportHonorPush(Context context) {
        return false;
    }

    public void init(Context context, boolean isAutoInit) {
    }

    public void getPushToken(HonorPushCallback<String> callback) {
    }
}
