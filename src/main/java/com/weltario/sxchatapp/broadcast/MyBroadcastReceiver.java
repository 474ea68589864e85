/*
 * Listens for broadcasts and starts RestartService only when the received intent carries one fixed
 * action string, and ignores every other intent.
 */
package com.weltario.sxchatapp.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.weltario.sxchatapp.im.RestartService;

public class MyBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Restart the IM service when the app's start broadcast arrives
        if (TextUtils.equals("com.weltario.sxchatapp.action.broadcasttest.startActivity", intent.getAction())) {
            Intent intent1 = new Intent(context, RestartService.class);
            context.startService(intent1);
        }
    }
}
