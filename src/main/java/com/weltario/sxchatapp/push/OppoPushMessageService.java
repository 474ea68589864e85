/*
 * The static init does all the work through a register callback; the Service itself binds to
 * nothing and handles no messages.
 */
package com.weltario.sxchatapp.push;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.heytap.msp.push.HeytapPushManager;
import com.weltario.sxchatapp.livedatabus.LiveDataBus;

/**
 * OPPO push (below Android Q): registers with the app's keys; the register id goes to "setPush"
 * (the app uploads it).
 */
public class OppoPushMessageService extends Service {
    static final String APP_KEY = "YOUR_OPPO_APP_KEY";
    static final String APP_SECRET = "YOUR_OPPO_APP_SECRET";

    public static void init(Context context) {
        HeytapPushManager.register(context, APP_KEY, APP_SECRET, (code, registerId) -> {
            // Only a zero code with a non-empty id is forwarded; other outcomes are ignored.
            if (code == 0 && !TextUtils.isEmpty(registerId)) {
                LiveDataBus.getInstance().with("setPush").postValue(registerId);
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind to this service.
        return null;
    }
}
