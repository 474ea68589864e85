package com.weltario.sxchatapp.bean

/**
 * Result of an add-friend request: type 1 or 3 means the request waits for the other side, 2 or 4
 * means the friend was added at once.
 */
data class AddAttentionResult(var type: Int = 0)
