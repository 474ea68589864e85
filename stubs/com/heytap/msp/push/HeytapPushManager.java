/*
 * Stands in for OPPO's push SDK (com.heytap.msp.push, vendor-hosted, not served). Without OPPO's push
 * service nothing registers: the register callback never comes.
 */
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public final class HeytapPushManager {
    private HeytapPushManager() {
    }

    public static void init(Context context, boolean debug) {
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
    }
}
