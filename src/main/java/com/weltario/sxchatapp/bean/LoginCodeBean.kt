/*
 * Gson-mapped pair of user id and code, both defaulting to empty.
 */
package com.weltario.sxchatapp.bean

import com.google.gson.annotations.SerializedName

data class LoginCodeBean(
    @SerializedName("userId") var userId: String? = "",
    @SerializedName("code") var code: String? = ""
)
