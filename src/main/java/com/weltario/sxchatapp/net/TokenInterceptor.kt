/*
 * Adds the cached user access token as an access_token header on each request that passes through
 * the chain.
 */
package com.weltario.sxchatapp.net

import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.cache.UserCache
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor : Interceptor{
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        // 统一添加 token
        BaseApplication.context?.let {
           val accessToken =  UserCache.getUserAccessToken(it)
           if (accessToken != null){
               requestBuilder.addHeader("access_token", accessToken)
           }
        }
        return chain.proceed(requestBuilder.build())
    }
}
