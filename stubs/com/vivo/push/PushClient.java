/*
 * Stands in for vivo's push SDK (com.vivo.push, vendor-hosted, not served). Without vivo's push
 * service, turning push on never succeeds (the listener is not called) and there is no register id.
 */
package com.vivo.push;

import android.content.Context;

public final class PushClient {
    private static PushClient instance;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) instance = new PushClient();
        return instance;
    }

    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
    }

    public String getRegId() {
        return null;
    }
}
