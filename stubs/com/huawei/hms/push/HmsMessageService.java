/*
 * Stands in for Huawei's push SDK (com.huawei.hms:push, vendor-hosted, not served): the service an app
 * extends to get its push token and data messages. Without Huawei's push service neither ever comes.
 */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
