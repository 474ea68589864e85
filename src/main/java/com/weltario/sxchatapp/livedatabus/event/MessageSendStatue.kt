/*
 * Mutable data holder pairing a nullable packId with an integer statue; both must be passed in.
 */
package com.weltario.sxchatapp.livedatabus.event

data class MessageSendStatue(
    var packId: String?,
    var statue: Int
)
