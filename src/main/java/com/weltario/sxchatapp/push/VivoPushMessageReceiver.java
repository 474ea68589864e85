/*
 * Starts the push client and hands each non-empty register id to the "setPush" bus channel. The id
 * is either read right after push is turned on or delivered later to this receiver.
 */
package com.weltario.sxchatapp.push;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.push.PushClient;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.weltario.sxchatapp.livedatabus.LiveDataBus;

/**
 * vivo push: turns push on; the register id (at once when push is on, or later through
 * onReceiveRegId) goes to "setPush" (the app uploads it).
 */
public class VivoPushMessageReceiver extends OpenClientPushMessageReceiver {
    public static void init(Context context) {
        PushClient client = PushClient.getInstance(context);
        client.initialize();
        client.turnOnPush(state -> {
            // Only state 0 reads the id at once; any other state posts nothing from here.
            if (state == 0) post(client.getRegId());
        });
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        post(regId);
    }

    private static void post(String regId) {
        if (!TextUtils.isEmpty(regId)) LiveDataBus.getInstance().with("setPush").postValue(regId);
    }
}
