package com.weltario.sxchatapp.bean

/**
 * Result of adding or removing room members: the ids the server acted on and the tip text to show
 * in the room.
 */
data class InviteResult(val userIds: List<String>? = null, val msg: String = "")
