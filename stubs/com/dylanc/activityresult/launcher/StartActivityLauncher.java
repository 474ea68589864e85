/*
 * Stands in for ActivityResultLauncher's (com.github.DylanCaiCoding:ActivityResultLauncher, not served)
 * StartActivityLauncher: registered with the Activity or Fragment when it is built (so before it
 * starts), launch(intent, callback) starts an Activity and hands its result to the callback.
 */
package com.dylanc.activityresult.launcher;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

public class StartActivityLauncher {
    private final ActivityResultLauncher<Intent> launcher;
    private ActivityResultCallback<ActivityResult> callback;

    public StartActivityLauncher(ActivityResultCaller caller) {
        launcher = caller.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            ActivityResultCallback<ActivityResult> pending = callback;
            callback = null;
            if (pending != null) pending.onActivityResult(result);
        });
    }

    public void launch(Intent intent, ActivityResultCallback<ActivityResult> callback) {
        this.callback = callback;
        launcher.launch(intent);
    }
}
