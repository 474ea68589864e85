/*
 * Pairs a list of RedNote items with a separate integer count.
 */
package com.weltario.sxchatapp.bean

data class RedNoteBean(
    val `data`: List<RedNote>,
    val count: Int
)
