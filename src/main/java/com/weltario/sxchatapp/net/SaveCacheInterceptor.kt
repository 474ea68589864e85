/*
 * Rewrites successful responses to "Cache-Control: public, max-age=0" so that OkHttp stores them.
 * max-age=0 makes them stale at once, which FORCE_CACHE reads accept.
 */
package com.weltario.sxchatapp.net

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor: marks successful responses storable, so the cache keeps them for
 * ONLY_CACHE and CACHE reads.
 */
class SaveCacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // Failed responses keep their own headers.
        if (!response.isSuccessful) return response
        return response.newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", "public, max-age=0")
            .build()
    }
}
