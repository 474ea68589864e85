package com.weltario.sxchatapp.utils

import android.content.Context
import java.io.File

/**
 * The app's cache: the internal cache directory and, when there is one, the external one.
 */
object CacheDataManager {
    @JvmStatic
    fun getTotalCacheSize(context: Context): String =
        GetFileSizeUtil.formatFileSize(cacheDirs(context).sumOf { sizeOf(it) })

    @JvmStatic
    fun clearAllCache(context: Context) {
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    private fun cacheDirs(context: Context) = listOfNotNull(context.cacheDir, context.externalCacheDir)

    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0 else file.length()
}
