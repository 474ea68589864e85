/*
 * Pairs an invited id with a name; both are required and mutable.
 */
package com.weltario.sxchatapp.bean

data class Invite(var invitedId: String, var invitedName: String)
