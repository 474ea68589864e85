/*
 * Holds a label string and an integer res value as one immutable item.
 */
package com.weltario.sxchatapp.widget.popup

data class ChatSelectItem(
    val item: String,
    val res: Int
)
