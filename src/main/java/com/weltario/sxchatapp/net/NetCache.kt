/*
 * One OkHttp cache of 50 MiB (52,428,800 bytes) in the app's cache directory, built on first
 * access and reused after that.
 */
package com.weltario.sxchatapp.net

import com.blankj.utilcode.util.Utils
import java.io.File
import okhttp3.Cache

/**
 * The HTTP cache that the CACHE, ONLY_NET_BUT_SAVE_CACHE and ONLY_CACHE clients share.
 */
val netCache: Cache by lazy {
    Cache(File(Utils.getApp().cacheDir, "net_cache"), 50L * 1024 * 1024)
}
