package com.weltario.sxchatapp.utils

import app.crypto.Base64Util

/**
 * Standard Base64, as the server encodes the login key and the web login salt.
 */
object Base64 {
    @JvmStatic
    fun decode(data: String): ByteArray = Base64Util.decode(data)
}
