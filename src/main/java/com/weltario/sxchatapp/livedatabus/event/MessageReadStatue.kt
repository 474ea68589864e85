/*
 * Mutable data holder pairing a nullable packId with a boolean statue; neither has a default.
 */
package com.weltario.sxchatapp.livedatabus.event

data class MessageReadStatue(
    var packId: String?,
    var statue: Boolean
)
