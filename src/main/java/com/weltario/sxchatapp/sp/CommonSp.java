/*
 * Wraps one private SharedPreferences file opened through the application context, with generic
 * getters and setters that branch on the runtime type of the default or the value. Boolean,
 * Integer, Long and Float use their typed calls; anything else is stored as its toString text and
 * read back as a String.
 */
package com.weltario.sxchatapp.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide flags in a named preferences file, independent of the signed-in account. The default
 * value's type picks how a value is stored and read.
 */
public class CommonSp {
    private final SharedPreferences sp;

    public CommonSp(Context context, String name) {
        // The application context keeps this object from holding on to an activity.
        sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(String key, T defaultValue) {
        Object value;
        if (defaultValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = sp.getFloat(key, (Float) defaultValue);
        } else {
            // A null default yields null when the key is missing.
            value = sp.getString(key, defaultValue == null ? null : defaultValue.toString());
        }
        return (T) value;
    }

    public <T> void setValue(String key, T value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply returns at once and writes to disk in the background; the new value is already
        // visible to getValue.
        editor.apply();
    }
}
