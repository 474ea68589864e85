/*
 * A messaging service subclass that handles only token delivery. init must run for HMS to produce
 * tokens on its own, and onNewToken publishes them through LiveDataBus.
 */
package com.weltario.sxchatapp.push;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.HmsMessaging;
import com.weltario.sxchatapp.livedatabus.LiveDataBus;

/**
 * Huawei push: with auto-init on, HMS hands the token to onNewToken, which goes to "setPush" (the
 * app uploads it).
 */
public class HuaweiPushService extends HmsMessageService {
    public static void init(Context context) {
        HmsMessaging.getInstance(context).setAutoInitEnabled(true);
    }

    @Override
    public void onNewToken(String token) {
        // Empty tokens are dropped, so listeners on "setPush" only get usable values.
        if (!TextUtils.isEmpty(token)) LiveDataBus.getInstance().with("setPush").postValue(token);
    }
}
