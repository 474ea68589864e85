/*
 * Carries a result flag with an optional status, code, message, order number, id and value; only
 * flag is non-null.
 */
package com.weltario.sxchatapp.bean

data class FlagBean(
    val flag: Boolean = false,
    val orderStatus: Int? = null, //状态
    val code: Int? = null,
    val message: String? = null,
    val orderNO: String? = null,
    val orderId: Long? = null,
    val value: String? = null,
    val id: String? = null
)
