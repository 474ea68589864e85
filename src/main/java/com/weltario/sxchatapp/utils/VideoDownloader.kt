package com.weltario.sxchatapp.utils

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads a video into the public Movies folder, through MediaStore from Android Q on and as a
 * plain file before. Runs on the calling thread, so call it off the main thread.
 */
object VideoDownloader {

    /**
     * callback gets the saved location, or null when the download or the write failed; a toast
     * tells the user either way.
     */
    fun downloadAndSaveVideo(context: Context, url: String, fileName: String, callback: (String?) -> Unit) {
        val saved = try {
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) null
                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) saveWithMediaStore(context, fileName) { out -> body.byteStream().use { it.copyTo(out) } }
                else saveToLegacyStorage(context, fileName) { out -> body.byteStream().use { it.copyTo(out) } }
            }
        } catch (e: Exception) {
            null
        }
        showToast(if (saved != null) "保存成功" else "保存失败")
        callback(saved)
    }

    private fun saveWithMediaStore(context: Context, fileName: String, write: (java.io.OutputStream) -> Unit): String? {
        val resolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
            // Hidden from other apps until the write is complete.
            put(MediaStore.Video.Media.IS_PENDING, 1)
        }
        val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        return try {
            resolver.openOutputStream(uri)?.use(write) ?: throw IllegalStateException("no output stream")
            values.clear()
            values.put(MediaStore.Video.Media.IS_PENDING, 0)
            resolver.update(uri, values, null, null)
            uri.toString()
        } catch (e: Exception) {
            // No half-written entry is left in the gallery.
            resolver.delete(uri, null, null)
            null
        }
    }

    private fun saveToLegacyStorage(context: Context, fileName: String, write: (java.io.OutputStream) -> Unit): String? {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
        if (!dir.exists() && !dir.mkdirs()) return null
        val file = File(dir, fileName)
        return try {
            file.outputStream().use(write)
            MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf("video/mp4"), null)
            file.absolutePath
        } catch (e: Exception) {
            file.delete()
            null
        }
    }
}
