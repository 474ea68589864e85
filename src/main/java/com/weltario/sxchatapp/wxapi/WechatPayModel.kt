/*
 * Read-only bundle of app, partner, prepay, package, nonce, timestamp and signature strings.
 */
package com.weltario.sxchatapp.wxapi

data class WechatPayModel(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val packageValue: String,
    val noncestr: String,
    val timestamp: String,
    val sign: String
)
