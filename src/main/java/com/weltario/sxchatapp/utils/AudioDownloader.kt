/*
 * Downloads an audio URL with OkHttp in the background, saves it as an .mp3 in the shared Music
 * folder, and reports the result through DownloadCallback. From Android Q it inserts a pending
 * MediaStore row and streams into it. Below Q it writes a File directly and has the media scanner
 * index it. Callbacks run on OkHttp's or the scanner's worker thread rather than the main thread,
 * so callers must switch threads before touching views. Each download builds its own OkHttpClient.
 */
package com.weltario.sxchatapp.utils

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object AudioDownloader {

    fun downloadAudio(context: Context, audioUrl: String, callback: DownloadCallback) {
        // The millisecond timestamp keeps names apart; two calls in the same millisecond get the
        // same name.
        val fileName = "joln_audio_${System.currentTimeMillis()}.mp3"

        // RELATIVE_PATH and IS_PENDING, used by the MediaStore path, exist only from Q.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            downloadWithMediaStore(context, audioUrl, fileName, callback)
        } else {
            downloadWithLegacyStorage(context, audioUrl, fileName, callback)
        }
    }

    private fun downloadWithMediaStore(
        context: Context,
        audioUrl: String,
        fileName: String,
        callback: DownloadCallback
    ) {
        val client = OkHttpClient()
        val request = Request.Builder().url(audioUrl).build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback.onFailure("下载失败: ${e.message}")
            }

            override fun onResponse(call: Call, response: Response) {
                // Any non-2xx status fails; for example, a 404 reports "服务器错误: 404".
                if (!response.isSuccessful) {
                    callback.onFailure("服务器错误: ${response.code}")
                    return
                }

                val resolver = context.contentResolver
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MUSIC)
                    // Pending rows stay hidden from other apps until the flag is cleared after the
                    // copy.
                    put(MediaStore.Audio.Media.IS_PENDING, 1)
                }

                val uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues)

                if (uri == null) {
                    callback.onFailure("无法创建音频文件")
                    return
                }

                try {
                    // If either stream is null, nothing is copied and the steps below still run.
                    resolver.openOutputStream(uri)?.use { outputStream ->
                        response.body?.byteStream()?.use { inputStream ->
                            inputStream.copyTo(outputStream)
                        }
                    }

                    // Clearing first makes the update write only IS_PENDING.
                    contentValues.clear()
                    contentValues.put(MediaStore.Audio.Media.IS_PENDING, 0)
                    resolver.update(uri, contentValues, null, null)

                    // onSuccess gets the filesystem path from the DATA column when a row comes
                    // back; otherwise it gets the content URI as a string.
                    val projection = arrayOf(MediaStore.Audio.Media.DATA)
                    resolver.query(uri, projection, null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
                            val filePath = cursor.getString(columnIndex)
                            callback.onSuccess(filePath)
                        } else {
                            callback.onSuccess(uri.toString())
                        }
                    } ?: callback.onSuccess(uri.toString())

                } catch (e: IOException) {
                    // Only IOException is handled here; the pending row is removed so no partial
                    // entry stays.
                    resolver.delete(uri, null, null)
                    callback.onFailure("文件保存失败: ${e.message}")
                }
            }
        })
    }

    private fun downloadWithLegacyStorage(
        context: Context,
        audioUrl: String,
        fileName: String,
        callback: DownloadCallback
    ) {
        val client = OkHttpClient()
        val request = Request.Builder().url(audioUrl).build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback.onFailure("下载失败: ${e.message}")
            }

            override fun onResponse(call: Call, response: Response) {
                if (!response.isSuccessful) {
                    callback.onFailure("服务器错误: ${response.code}")
                    return
                }

                val musicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
                // mkdirs is tried only when the folder is missing, and its failure ends the
                // download.
                if (!musicDir.exists() && !musicDir.mkdirs()) {
                    callback.onFailure("无法创建音乐目录")
                    return
                }

                val audioFile = File(musicDir, fileName)

                try {
                    FileOutputStream(audioFile).use { fos ->
                        response.body?.byteStream()?.use { inputStream ->
                            inputStream.copyTo(fos)
                        }
                    }

                    // Success is reported only once the scanner returns a URI for the file, from
                    // the scanner's callback.
                    MediaScannerConnection.scanFile(
                        context,
                        arrayOf(audioFile.absolutePath),
                        arrayOf("audio/*")
                    ) { _, uri ->
                        if (uri != null) {
                            callback.onSuccess(audioFile.absolutePath)
                        } else {
                            callback.onFailure("文件扫描失败")
                        }
                    }
                } catch (e: IOException) {
                    // Drops the partial file before reporting.
                    audioFile.delete()
                    callback.onFailure("文件保存失败: ${e.message}")
                }
            }
        })
    }

    /**
     * Receives either a path or URI string, or one of the error messages built above.
     */
    interface DownloadCallback {
        fun onSuccess(filePath: String)
        fun onFailure(error: String)
    }
}
