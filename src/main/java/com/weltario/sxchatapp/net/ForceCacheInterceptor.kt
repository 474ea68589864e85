/*
 * Makes every request that passes through it read the HTTP cache.
 */
package com.weltario.sxchatapp.net

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * ONLY_CACHE: answers from the cache only; without a stored response OkHttp answers 504.
 */
class ForceCacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // FORCE_CACHE also accepts stale entries, so a stored response is returned however old it
        // is.
        return chain.proceed(chain.request().newBuilder().cacheControl(CacheControl.FORCE_CACHE).build())
    }
}
