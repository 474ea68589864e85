package com.weltario.sxchatapp.bean

/**
 * The user's privacy settings; multipleDevices 1 lets the account be signed in on several devices.
 */
data class PrivacySetting(var multipleDevices: Int = 0)
