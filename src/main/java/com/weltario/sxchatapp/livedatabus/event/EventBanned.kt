/*
 * Mutable data holder whose fields all have defaults, so it can be built with no arguments; only
 * isBanned accepts null.
 */
package com.weltario.sxchatapp.livedatabus.event

data class EventBanned(
    var type: Int = 1,
    var roomId: String = "",
    var time: Long = 0L,
    var isBanned: Boolean? = false
)
