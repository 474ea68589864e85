package com.weltario.sxchatapp.bean

/**
 * The user's privacy settings; multipleDevices 1 lets the account be signed in on several devices.
 * friendFromList holds AddTypePopUp's codes of the ways others may add me, comma separated;
 * showOnline is who sees my online status (0 everyone, 1 friends, 2 nobody); isTyping 1 lets the
 * other side know I am typing; isInviteVerify 1 makes an invitation into a group wait for my consent.
 */
data class PrivacySetting(
    var multipleDevices: Int = 0,
    var friendFromList: String? = "1,2,3,4,5",
    var showOnline: Int = 0,
    var isTyping: Int = 1,
    var isInviteVerify: Int = 0,
)
