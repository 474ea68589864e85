/*
 * Selects which cache and interceptor setup RetrofitMap builds.
 */
package com.weltario.sxchatapp.net

enum class RetrofitType {

    /**
     * 只走网络
     */
    ONLY_NET,

    /**
     * 先走缓存，然后再走网络
     */
    CACHE,

    /**
     * 只读取缓存
     */
    ONLY_CACHE,
    ONLY_NET_BUT_SAVE_CACHE
}
