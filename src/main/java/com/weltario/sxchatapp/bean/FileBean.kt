/*
 * Describes one file with its name, link, owner, room, size and download progress, and is
 * Serializable so a whole instance can go through Java serialization.
 */
package com.weltario.sxchatapp.bean

import java.io.Serializable

/**
 * Every property has a default, so a no-argument constructor also exists.
 */
data class FileBean(
    var name: String? = "", //文件名称
    var url: String? = "", //文件链接
    var nickname: String? = "", //昵称
    var userId: String? = "", //用户id
    var roomId: String? = "", //房间id
    var shareId: String? = "",
    var size: Long? = 0, //文件大小
    var time: Long? = 0,
    var state: Int? = 0,
    var type: Int? = 0,  //文件类型
    var progress: Int? = 0  //文件下载进度
) : Serializable
