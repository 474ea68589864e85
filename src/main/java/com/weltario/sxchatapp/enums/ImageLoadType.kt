/*
 * Chooses network or local-file image loading, coded as 1 and 2.
 */
package com.weltario.sxchatapp.enums

/**
 * 描述：图片加载方式
 *
 */

enum class ImageLoadType(val type: Int) {
    NET_WORK(1), FILE(2)
}
