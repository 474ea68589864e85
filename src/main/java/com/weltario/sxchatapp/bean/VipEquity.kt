/*
 * Holds two read-only string lists, user benefits and VIP benefits.
 */
package com.weltario.sxchatapp.bean

data class VipEquity(val userBenefits: List<String>, val vipBenefits: List<String>)
