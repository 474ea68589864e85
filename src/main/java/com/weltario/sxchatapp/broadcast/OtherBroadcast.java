package com.weltario.sxchatapp.broadcast;

import android.content.Context;
import android.content.Intent;

/**
 * Tells open chat pages that the user left a room (extra "roomId").
 */
public class OtherBroadcast {
    public static final String ACTION_EXIT_ROOM = "com.weltario.sxchatapp.action.exit_room";

    public static void exitRoom(Context context, String roomId) {
        context.sendBroadcast(new Intent(ACTION_EXIT_ROOM).putExtra("roomId", roomId)
                .setPackage(context.getPackageName()));
    }
}
