/*
 * Holds one notice's text, author id and nickname, and a numeric time.
 */
package com.weltario.sxchatapp.bean

data class Notice(
    var id: String,
    var text: String,
    var userId: String,
    var nickname: String,
    var time: Long
)
