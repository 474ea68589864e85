/*
 * A started service that reads the stored login from CoreManager and, if one exists, starts
 * CoreService in the foreground with that user's id, password and nickname. It then stops itself
 * whether or not a login was found.
 */
package com.weltario.sxchatapp.im;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import com.weltario.sxchatapp.db.bean.User;

/**
 * Restarts the IM connection (CoreService) for the stored login, then stops.
 */
public class RestartService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        User user = CoreManager.getInstance(this).queryUserInfo(this);
        if (user != null) {
            ContextCompat.startForegroundService(this,
                    CoreService.getIntent(this, user.getUserId(), user.getPassword(), user.getNickName()));
        }
        stopSelf(startId);
        // Not sticky, so the system does not recreate this service by itself after the process is
        // killed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
