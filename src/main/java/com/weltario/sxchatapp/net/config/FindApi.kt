/*
 * Request paths for adding and listing notes and for paging short videos, each beginning with a
 * slash.
 */
package com.weltario.sxchatapp.net.config

object FindApi {
    /**
     * 添加便签
     */
     const val ADD_NOTE = "/note/add"

    /**
     * 便签数据
     */
     const val MY_NOTE_LIST = "/note/myNoteList"

    /**
     * 已发布数据
     */
    const val NOTE_LIST = "/note/noteList"

    /**
     * 视频列表
     */
    const val VIDEO_LIST = "/shortVideo/page"
}
