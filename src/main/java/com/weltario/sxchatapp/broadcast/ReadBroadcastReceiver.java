package com.weltario.sxchatapp.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.weltario.sxchatapp.base.BaseApplication;
import com.weltario.sxchatapp.im.CoreService;

/**
 * Receives the read broadcast a chat row sends when it shows a received single-chat message
 * (extras packetId, isGroup, friendId) and sends the read receipt to its sender. Registered by
 * CoreService while it runs.
 */
public class ReadBroadcastReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.weltario.sxchatappRead";

    private final CoreService service;

    public ReadBroadcastReceiver(CoreService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String packetId = intent.getStringExtra("packetId");
        String friendId = intent.getStringExtra("friendId");
        if (intent.getBooleanExtra("isGroup", false) || packetId == null || friendId == null
                || !BaseApplication.Companion.getIS_OPEN_RECEIPT()) {
            return;
        }
        service.sendReadReceipt(friendId, packetId);
    }
}
