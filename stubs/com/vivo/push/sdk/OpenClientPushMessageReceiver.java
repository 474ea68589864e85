/*
 * Stands in for vivo's push SDK (com.vivo.push, vendor-hosted, not served): the receiver an app extends
 * to get its register id. Without vivo's push service no broadcast for it ever comes.
 */
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OpenClientPushMessageReceiver extends BroadcastReceiver {
    public void onReceiveRegId(Context context, String regId) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
