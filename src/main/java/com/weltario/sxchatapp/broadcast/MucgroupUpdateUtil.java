/*
 * Sends a broadcast that tells the group-list screens to reload; setPackage limits it to receivers
 * in this app's own package.
 */
package com.weltario.sxchatapp.broadcast;

import android.content.Context;
import android.content.Intent;

/**
 * Tells the group lists to reload.
 */
public class MucgroupUpdateUtil {
    public static final String ACTION_UPDATE = "com.weltario.sxchatapp.action.muc_group_ui_update";

    public static void broadcastUpdateUi(Context context) {
        context.sendBroadcast(new Intent(ACTION_UPDATE).setPackage(context.getPackageName()));
    }
}
