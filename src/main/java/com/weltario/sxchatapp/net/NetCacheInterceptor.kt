/*
 * Serves a request from the network and falls back to the cache only when the network attempt
 * throws.
 */
package com.weltario.sxchatapp.net

import java.io.IOException
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * CACHE: asks the network; when it cannot be reached the stored response is used, if there is one.
 */
class NetCacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return try {
            chain.proceed(request.newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build())
        } catch (e: IOException) {
            // Without a stored entry this yields a 504, which is closed before the original
            // IOException is rethrown.
            val cached = chain.proceed(request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build())
            if (cached.isSuccessful) cached else throw e.also { cached.close() }
        }
    }
}
