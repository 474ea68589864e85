package com.weltario.sxchatapp.utils

import app.crypto.HexEncoder
import java.io.File
import java.security.MessageDigest

object Md5Util {
    /**
     * Lowercase hex MD5 of the file's content, which the server uses to find a file it already has.
     */
    @JvmStatic
    fun getFileMd5(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        return HexEncoder.encode(digest.digest())
    }
}
