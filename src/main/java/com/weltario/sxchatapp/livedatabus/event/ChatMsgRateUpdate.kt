/*
 * Mutable data holder pairing a required string id with an integer rate.
 */
package com.weltario.sxchatapp.livedatabus.event

data class ChatMsgRateUpdate(
    var id: String,
    var rate: Int
)
