/*
 * Data class pairing name and content text with an Int res value.
 */
package com.weltario.sxchatapp.bean

data class BaseItem(var name: String, var content: String, var res: Int)
