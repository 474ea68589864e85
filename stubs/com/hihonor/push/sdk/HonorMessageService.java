/*
 * Stands in for Honor's push SDK (com.hihonor.mcs:push, vendor-hosted, not served): the service an app
 * extends to get its push token and data messages. Without Honor's push service neither ever comes.
 */
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HonorMessageService extends Service {
    public void onNewToken(String pushToken) {
    }

    public void onMessageReceived(HonorPushDataMsg msg) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
