/*
 * Describes a media file: its path, pixel size, byte size, name, optional video thumbnail path and
 * URL.
 */
package com.weltario.sxchatapp.helper

data class VFile(
    var path: String,
    var width: Int,
    var height: Int,
    var size: Long,
    var fileName: String,
    var videoThumbnailPath: String? = null,
    var url: String = ""
)
