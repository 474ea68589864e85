package com.weltario.sxchatapp.bean

import com.google.gson.annotations.SerializedName

/**
 * The decrypted payload of a login or registration: the account, its session tokens and keys
 * (loginKey is Base64 text) and the privacy settings.
 */
class LoginRegisterResult {
    var userId: String = ""
    var telephone: String? = null
    var nickName: String? = null
    var account: String? = null
    var password: String? = null
    @SerializedName("access_token")
    var accessToken: String = ""
    var loginToken: String = ""
    var loginKey: String = ""
    var httpKey: String = ""
    var settings: PrivacySetting? = null
    var isNeedRecommendation: Int = 0
}
