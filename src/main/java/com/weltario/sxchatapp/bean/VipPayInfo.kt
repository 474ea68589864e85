/*
 * Pairs an order number with its payment info string, both read-only.
 */
package com.weltario.sxchatapp.bean

data class VipPayInfo(
    val orderNo: String,
    val payInfo: String
)
