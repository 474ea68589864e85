/*
 * Stores and reads boolean, String, int and long values in one private SharedPreferences file
 * named "config", through static helpers. Every method goes through getPreferences, which opens
 * the file on first use and caches it in a static field, so all callers share that one instance.
 * Writes go through an editor and apply(), which updates the in-memory values at once and saves to
 * disk in the background.
 */
package com.weltario.sxchatapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
    /**
     * Null until the first getPreferences call; after that the same instance is returned whatever
     * Context later callers pass.
     */
    private static SharedPreferences sp;

    public static SharedPreferences getPreferences(Context ctx) {
        if (sp == null) {
            sp = ctx.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return sp;
    }

    public static void putBoolean(Context ctx, String key, boolean value) {
        SharedPreferences.Editor editor = getPreferences(ctx).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean getBoolean(Context ctx, String key, boolean defValue) {
        return getPreferences(ctx).getBoolean(key, defValue);
    }

    /**
     * A missing key reads as false.
     */
    public static boolean getBoolean(Context ctx, String key) {
        return getBoolean(ctx, key, false);
    }

    public static void putString(Context ctx, String key, String value) {
        SharedPreferences.Editor editor = getPreferences(ctx).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getString(Context ctx, String key, String defValue) {
        return getPreferences(ctx).getString(key, defValue);
    }

    public static String getString(Context context, String key) {
        getPreferences(context);
        return getString(context, key, null);
    }

    public static void putInt(Context ctx, String key, int value) {
        SharedPreferences.Editor editor = getPreferences(ctx).edit();
        editor.putInt(key, value);
        editor.apply();
    }
    public static void putApplyInt(Context ctx, String key, int value) {
        SharedPreferences.Editor editor = getPreferences(ctx).edit();
        editor.putInt(key, value);
        editor.apply();
    }
    public static int getInt(Context ctx, String key, int defValue) {
        return getPreferences(ctx).getInt(key, defValue);
    }


    public static int getInt(Context context, String key) {
        getPreferences(context);
        // A missing key reads as -1, so a stored -1 looks the same as no value at all.
        return getInt(context, key, -1);
    }
    public static void putLong(Context ctx, String key, long value) {
        SharedPreferences.Editor editor = getPreferences(ctx).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * The primitive result is boxed, so this Long is never null.
     */
    public static Long getLong(Context ctx, String key, long defValue) {
        return getPreferences(ctx).getLong(key, defValue);
    }


    public static Long getLong(Context context, String key) {
        getPreferences(context);
        // A missing key reads as 1, not 0.
        return getLong(context, key, 1L);
    }
}
