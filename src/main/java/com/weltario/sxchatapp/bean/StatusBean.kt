/*
 * Wraps one integer status, which defaults to zero when not given.
 */
package com.weltario.sxchatapp.bean

data class StatusBean(val status:Int = 0)
