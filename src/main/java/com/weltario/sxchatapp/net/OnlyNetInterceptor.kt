/*
 * FORCE_NETWORK sends no-cache, so OkHttp never answers from a stored copy; whether the response
 * gets stored depends on its headers.
 */
package com.weltario.sxchatapp.net

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * ONLY_NET: every request goes to the network.
 */
class OnlyNetInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request().newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build())
    }
}
