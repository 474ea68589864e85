/*
 * Subclass whose init only delegates to the parent service's init, so registration runs exactly as
 * it does there.
 */
package com.weltario.sxchatapp.push;

import android.content.Context;

/**
 * OPPO push on Android Q and later: the service the newer push client binds; it registers the same
 * way.
 */
public class OppoPushServiceAndroidQ extends OppoPushMessageService {
    public static void init(Context context) {
        OppoPushMessageService.init(context);
    }
}
