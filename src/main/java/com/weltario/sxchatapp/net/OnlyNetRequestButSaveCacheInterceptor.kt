/*
 * The same request rewrite as OnlyNetInterceptor: FORCE_NETWORK, so nothing is read from the
 * cache, and storing the reply is left to the response's headers.
 */
package com.weltario.sxchatapp.net

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * ONLY_NET_BUT_SAVE_CACHE: the request skips the cache, the response is still stored in it
 * (SaveCacheInterceptor makes it storable).
 */
class OnlyNetRequestButSaveCacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request().newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build())
    }
}
