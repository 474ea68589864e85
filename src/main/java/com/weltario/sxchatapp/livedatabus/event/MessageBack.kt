/*
 * Mutable data holder with a nullable packId plus a required integer type and string content.
 */
package com.weltario.sxchatapp.livedatabus.event

data class MessageBack(
    var packId: String?,
    var type: Int,
    var content: String
)
