/*
 * Builds paths to voice files in a "voice" folder. For example, baseName "m1" gives that folder's
 * absolute path plus "/m1.amr".
 */
package com.weltario.sxchatapp.im.audio;

import android.content.Context;

import com.weltario.sxchatapp.base.BaseApplication;

import java.io.File;

/**
 * Where voice recordings are kept: the app's "voice" files folder.
 */
public class AudioFileUtils {
    public static String getAmrFileAbsolutePath(String baseName) {
        return new File(voiceDir(), baseName + ".amr").getAbsolutePath();
    }

    static File voiceDir() {
        Context context = BaseApplication.Companion.getContext();
        File dir = context.getExternalFilesDir("voice");
        // getExternalFilesDir returns null when shared storage is unavailable, so internal storage
        // is used instead.
        if (dir == null) dir = new File(context.getFilesDir(), "voice");
        dir.mkdirs();
        return dir;
    }
}
