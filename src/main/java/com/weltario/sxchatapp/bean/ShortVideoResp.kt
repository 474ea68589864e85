/*
 * Pairs a list of short videos with a separate integer count.
 */
package com.weltario.sxchatapp.bean

data class ShortVideoResp(
    val data: List<ShortVideo>,
    val count: Int
)
