/*
 * Holds one short video's author, title, URL, like values, status and sort order.
 */
package com.weltario.sxchatapp.bean

data class ShortVideo(
    val createTime: Long,
    val id: String,
    val like: Int,
    val likeCount: Int,
    val nickname: String,
    val showStatus: Int,
    val sortSeq: Int,
    val title: String,
    val url: String,
    val userId: String
)
