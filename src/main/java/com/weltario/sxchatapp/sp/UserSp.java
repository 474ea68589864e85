/*
 * Each factory opens a private preferences file through the application context and caches the
 * wrapper, rebuilding it only when it is handed a different application context. Getters read one
 * key with a fixed or caller-given default. Setters write one key with apply, and clearUserInfo
 * empties the whole file behind the instance it is called on.
 */
package com.weltario.sxchatapp.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Preferences of the signed-in account: user id, access token, login token and key, http key and
 * the update flag. getInstance(context) is the current session; getInstance(context, userId) keeps
 * the flags of one user id in a file of its own.
 */
public class UserSp {
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_LOGIN_TOKEN = "login_token";
    private static final String KEY_LOGIN_KEY = "login_key";
    private static final String KEY_HTTP_KEY = "http_key";
    private static final String KEY_UPDATE = "update";
    private static final String KEY_NEED_GROUP = "need_group";

    private static UserSp instance;
    /**
     * Per-user cache keyed by user id; entries are only added or replaced here, never removed.
     */
    private static final Map<String, UserSp> userInstances = new HashMap<>();

    private final Context appContext;
    private final SharedPreferences sp;

    private UserSp(Context appContext, String name) {
        this.appContext = appContext;
        sp = appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The shared instance of the running application; a null context gets the current one. */
    public static synchronized UserSp getInstance(Context context) {
        Context app = context != null ? context.getApplicationContext() : null;
        // Rebuilt when nothing is cached yet, or when a non-null context belongs to a different
        // application object; a null context keeps any cached instance and falls back to
        // Utils.getApp() only on first use.
        if (instance == null || (app != null && app != instance.appContext)) {
            instance = new UserSp(app != null ? app : Utils.getApp(), "user_sp");
        }
        return instance;
    }

    public static synchronized UserSp getInstance(Context context, String userId) {
        // The context must be non-null here, since its application context is read directly.
        Context app = context.getApplicationContext();
        UserSp sp = userInstances.get(userId);
        if (sp == null || sp.appContext != app) {
            // The file name is "user_sp_" plus the id, so id 42 uses user_sp_42 and never shares
            // keys with the session file.
            sp = new UserSp(app, "user_sp_" + userId);
            userInstances.put(userId, sp);
        }
        return sp;
    }

    public String getUserId(String defaultValue) {
        return sp.getString(KEY_USER_ID, defaultValue);
    }

    public void setUserId(String userId) {
        sp.edit().putString(KEY_USER_ID, userId).apply();
    }

    public String getAccessToken(String defaultValue) {
        return sp.getString(KEY_ACCESS_TOKEN, defaultValue);
    }

    /**
     * Same as getAccessToken(null).
     */
    public String getAccessToken() {
        return sp.getString(KEY_ACCESS_TOKEN, null);
    }

    public void setAccessToken(String accessToken) {
        sp.edit().putString(KEY_ACCESS_TOKEN, accessToken).apply();
    }

    public String getLoginToken() {
        return sp.getString(KEY_LOGIN_TOKEN, "");
    }

    public void setLoginToken(String loginToken) {
        sp.edit().putString(KEY_LOGIN_TOKEN, loginToken).apply();
    }

    /** Base64 text of the key that signs and encrypts the automatic login. */
    public String getLoginKey() {
        return sp.getString(KEY_LOGIN_KEY, "");
    }

    public void setLoginKey(String loginKey) {
        sp.edit().putString(KEY_LOGIN_KEY, loginKey).apply();
    }

    public String getHttpKey() {
        return sp.getString(KEY_HTTP_KEY, "");
    }

    public void setHttpKey(String httpKey) {
        sp.edit().putString(KEY_HTTP_KEY, httpKey).apply();
    }

    public void setUpdate(boolean update) {
        sp.edit().putBoolean(KEY_UPDATE, update).apply();
    }

    /** 1 when the server recommends groups to a new account. */
    public void setNeedGroup(int needGroup) {
        sp.edit().putInt(KEY_NEED_GROUP, needGroup).apply();
    }

    /** Logout: wipes the account and its session, so no stored login is left. */
    public void clearUserInfo() {
        // Only this instance's file is emptied; the other user_sp files keep their values.
        sp.edit().clear().apply();
    }
}
