package com.weltario.sxchatapp.utils

import java.util.Locale

object GetFileSizeUtil {
    /**
     * Human-readable size with two decimals: 512 gives "512B", 1536 gives "1.50KB".
     */
    @JvmStatic
    fun formatFileSize(size: Long): String = when {
        size < 1024 -> "${maxOf(size, 0)}B"
        size < 1024L * 1024 -> String.format(Locale.US, "%.2fKB", size / 1024.0)
        size < 1024L * 1024 * 1024 -> String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024))
        else -> String.format(Locale.US, "%.2fGB", size / (1024.0 * 1024 * 1024))
    }
}
