/*
 * Mutable data holder for a user id and name, both nullable but defaulting to empty strings rather
 * than null.
 */
package com.weltario.sxchatapp.livedatabus.event

data class EventUser(
    var userId: String? = "",
    var name: String? = ""
)
