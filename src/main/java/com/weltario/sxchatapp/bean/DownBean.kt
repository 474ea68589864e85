package com.weltario.sxchatapp.bean

/**
 * 下载
 */
data class DownBean(
    var name: String = "",
    var state: Int = 0,
    var max: Long = 0L,
    var cur: Long = 0L,
    var url: String = "",
    var task: Runnable? = null
)
