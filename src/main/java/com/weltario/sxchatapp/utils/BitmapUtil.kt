package com.weltario.sxchatapp.utils

import android.graphics.BitmapFactory

object BitmapUtil {
    /**
     * Width and height of the image file, read from its header only; [0, 0] when it is not an image.
     */
    @JvmStatic
    fun getImageParamByIntsFile(path: String): IntArray {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return intArrayOf(maxOf(options.outWidth, 0), maxOf(options.outHeight, 0))
    }
}
