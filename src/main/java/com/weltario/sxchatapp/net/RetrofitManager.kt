/*
 * Creates Retrofit services, caching each by class as a weak reference in the map found for
 * baseUrl and type.
 */
package com.weltario.sxchatapp.net

import java.lang.ref.WeakReference
import retrofit2.Retrofit

object RetrofitManager {

    private val retrofitMap: RetrofitMap by lazy {
        RetrofitMap()
    }

    /**
     * 创建Service
     * @param type Retrofit的类型
     * @param baseUrl 基础地址
     */
    inline fun <reified T : Any> createService(
        type: RetrofitType = RetrofitType.CACHE,
        baseUrl: String = ""
    ): T {
        return create(T::class.java, type, baseUrl)
    }

    /**
     * 创建ApiService
     */
    fun <T : Any> create(
        cls: Class<T>,
        type: RetrofitType = RetrofitType.CACHE,
        baseUrl: String = ""
    ): T {
        val (retrofit, classMap) = retrofitMap.getValue(baseUrl, type)
        // A collected reference or null class map gives null, so a new instance is created.
        var impl = classMap?.get(cls)?.get() as T?
        if (impl == null) {
            impl = retrofit.create(cls)
            // With a null classMap, the instance is returned uncached.
            classMap?.set(cls, WeakReference(impl))
        }
        return impl!!
    }

}
