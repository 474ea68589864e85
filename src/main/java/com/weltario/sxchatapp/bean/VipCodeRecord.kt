/*
 * Immutable record of one VIP code entry: creation time, user and target user ids, goods details
 * and account.
 */
package com.weltario.sxchatapp.bean

data class VipCodeRecord(
    val createTime: Long,
    val goodsType: Int,
    val userId: String,
    val toUserId: String,
    val type: Int,
    val timeType: Int,
    val goodsName: String,
    val account: String
)
