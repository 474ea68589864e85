/*
 * Holds mutable, nullable login details; every property has a default value.
 */
package com.weltario.sxchatapp.bean

data class TeamTip(
    var deviceType: String? = "1",
    var loginTime: Long? = 0,
    var nickName: String? = "",
    var account: String? = "",
    var officialName: String? = "",
) {
}
