package com.weltario.sxchatapp.broadcast;

import android.content.Context;
import android.content.Intent;

/**
 * Broadcasts about the conversation list and the unread badge.
 */
public class MsgBroadcast {
    /** The conversation list is reloaded. */
    public static final String ACTION_MSG_UI_UPDATE = "com.weltario.sxchatapp.action.msg_ui_update";
    /** The unread badge is read again from the stored totals. */
    public static final String ACTION_MSG_NUM_RESET = "com.weltario.sxchatapp.action.msg_num_reset";

    public static void broadcastMsgUiUpdate(Context context) {
        context.sendBroadcast(new Intent(ACTION_MSG_UI_UPDATE).setPackage(context.getPackageName()));
    }

    public static void broadcastMsgNumReset(Context context) {
        context.sendBroadcast(new Intent(ACTION_MSG_NUM_RESET).setPackage(context.getPackageName()));
    }
}
