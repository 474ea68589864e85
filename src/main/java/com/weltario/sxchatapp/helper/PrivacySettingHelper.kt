package com.weltario.sxchatapp.helper

import android.content.Context
import com.google.gson.Gson
import com.weltario.sxchatapp.bean.PrivacySetting

/**
 * The signed-in user's privacy settings, as the server sent them at login, kept as JSON in the
 * preferences.
 */
object PrivacySettingHelper {

    private const val PREFS = "privacy_setting"
    private const val KEY = "settings"

    fun setPrivacySettings(context: Context, settings: PrivacySetting?) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY, settings?.let { Gson().toJson(it) })
            .apply()
    }

    /**
     * The stored settings, or the defaults when none are stored.
     */
    fun getPrivacySettings(context: Context): PrivacySetting {
        val json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null)
        return json?.let { Gson().fromJson(it, PrivacySetting::class.java) } ?: PrivacySetting()
    }
}
