/*
 * Immutable note record with author, counts and status; only reviewComments is nullable, and it
 * defaults to empty.
 */
package com.weltario.sxchatapp.bean

data class RedNote(
    val auditTime: String,
    val cityCode: String,
    val commentCount: Int,
    val content: String,
    val createTime: Long,
    val id: String,
    val likeCount: Int,
    val status: Int,
    val title: String,
    val url: String,
    val userId: String,
    val userNickName: String,
    val reviewComments: String? = ""
)
