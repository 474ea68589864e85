/*
 * Holds a set of configuration values that Gson can build from JSON or write back to it. Each
 * property is bound to a JSON key through @SerializedName, so renaming a Kotlin property does not
 * change the key it reads or writes. Text settings default to an empty string and numeric settings
 * default to 0, except the two payment settings, which default to 1.
 */
package com.weltario.sxchatapp.bean

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * Gson uses that constructor, so a key missing from the JSON keeps its default value. A key
 * present with an explicit JSON null still overwrites the default with null, which is why almost
 * every property is nullable and callers must handle null as well as the default. enableAliPay and
 * enableWxPay are declared non-null Int, unlike the rest. tcpPort is a String, so any numeric use
 * needs a parse. Because this is a data class, equals, hashCode and copy cover all the properties.
 */
data class ConfigBean(
    @SerializedName("address")
    var address: String? = "",
    @SerializedName("allowAddFriend")
    var allowAddFriend: Int? = 0,
    @SerializedName("apiUrl")
    var apiUrl: String? = "",
    @SerializedName("appleId")
    var appleId: String? = "",
    @SerializedName("chatRecordTimeOut")
    var chatRecordTimeOut: Int? = 0,
    @SerializedName("defaultTelephones")
    var defaultTelephones: String? = "",
    @SerializedName("distance")
    var distance: Int? = 0,
    @SerializedName("downloadAvatarUrl")
    var downloadAvatarUrl: String? = "",
    @SerializedName("downloadUrl")
    var downloadUrl: String? = "",
    @SerializedName("fileValidTime")
    var fileValidTime: Int? = 0,
    @SerializedName("h5Url")
    var h5Url: String? = "",
    @SerializedName("hideSearchByFriends")
    var hideSearchByFriends: Int? = 0,
    @SerializedName("ipAddress")
    var ipAddress: String? = "",
    @SerializedName("isCommonCreateGroup")
    var isCommonCreateGroup: Int? = 0,
    @SerializedName("isCommonFindFriends")
    var isCommonFindFriends: Int? = 0,
    @SerializedName("isOpenAPNSorJPUSH")
    var isOpenAPNSorJPUSH: Int? = 0,
    @SerializedName("isOpenAuthSwitch")
    var isOpenAuthSwitch: Int? = 0,
    @SerializedName("isOpenCluster")
    var isOpenCluster: Int? = 0,
    @SerializedName("isOpenGoogleFCM")
    var isOpenGoogleFCM: Int? = 0,
    @SerializedName("isOpenOnlineStatus")
    var isOpenOnlineStatus: Int? = 0,
    @SerializedName("isOpenPositionService")
    var isOpenPositionService: Int? = 0,
    @SerializedName("isOpenReadReceipt")
    var isOpenReadReceipt: Int? = 0,
    @SerializedName("isOpenReceipt")
    var isOpenReceipt: Int? = 0,
    @SerializedName("isOpenRegister")
    var isOpenRegister: Int? = 0,
    @SerializedName("isOpenRoomCommand")
    var isOpenRoomCommand: Int? = 0,
    @SerializedName("isOpenRoomSearch")
    var isOpenRoomSearch: Int? = 0,
    @SerializedName("isOpenSMSCode")
    var isOpenSMSCode: Int? = 0,
    @SerializedName("isOpenSecureChat")
    var isOpenSecureChat: Int? = 0,
    @SerializedName("isOpenUI")
    var isOpenUI: Int? = 0,
    @SerializedName("jitsiServer")
    var jitsiServer: String? = "",
    @SerializedName("locateInterval")
    var locateInterval: Int? = 0,
    @SerializedName("needRegditCode")
    var needRegditCode: Int? = 0,
    @SerializedName("nicknameSearchUser")
    var nicknameSearchUser: Int? = 0,
    @SerializedName("ossDownloadUrl")
    var ossDownloadUrl: String? = "",
    @SerializedName("ossUploadUrl")
    var ossUploadUrl: String? = "",
    @SerializedName("privacyPolicyPrefix")
    var privacyPolicyPrefix: String? = "",
    @SerializedName("regeditPhoneOrName")
    var regeditPhoneOrName: Int? = 0,
    @SerializedName("rongCloudAppkey")
    var rongCloudAppkey: String? = "",
    @SerializedName("showContactsUser")
    var showContactsUser: Int? = 0,
    @SerializedName("tcpPort")
    var tcpPort: String? = "",
    @SerializedName("uploadType")
    var uploadType: String? = "",
    @SerializedName("uploadUrl")
    var uploadUrl: String? = "",
    @SerializedName("upperShelf")
    var upperShelf: Int? = 0,
    @SerializedName("videoType")
    var videoType: Int? = 0,
    @SerializedName("webChatUrl")
    var webChatUrl: String? = "",
    @SerializedName("webSocketUrl")
    var webSocketUrl: String? = "",
    @SerializedName("website")
    var website: String? = "",
    @SerializedName("xMPPDomain")
    var xMPPDomain: String? = "",
    @SerializedName("xMPPHost")
    var xMPPHost: String? = "",
    @SerializedName("xMPPTimeout")
    var xMPPTimeout: Int? = 0,
    @SerializedName("xmppPingTime")
    var xmppPingTime: Int? = 0,
    @SerializedName("contactEmail")
    var contactEmail: String? = "",
    @SerializedName("enableAliPay")
    var enableAliPay : Int = 1,
    @SerializedName("enableWxPay")
    var enableWxPay : Int = 1,
    @SerializedName("noVipLimitSendingImages")
    var noVipLimitSendingImages : Int? = 0
)
