/*
 * Builds and caches Retrofit instances keyed by base URL and RetrofitType, each backed by an
 * OkHttpClient derived from one shared client. getValue turns a blank URL into the default route,
 * then looks in urlMap. On a miss it creates the Retrofit under a lock and stores it with a fresh
 * RetrofitClassMap. createRetrofit picks the cache and interceptor setup for the type, and
 * initRetrofit adds the header, logging and token interceptors and the shared Gson converter.
 */
package com.weltario.sxchatapp.net

import android.util.Log
import com.hjq.gson.factory.GsonFactory
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class RetrofitMap {
    /**
     * The outer key is the resolved base URL, and the inner RetrofitTypeMap holds at most one
     * entry per RetrofitType.
     */
    private val urlMap: MutableMap<String, RetrofitTypeMap> by lazy { mutableMapOf() }

    /**
     * Every built client comes from newBuilder on this instance, so all of them share its
     * connection pool unless a type replaces it.
     */
    private val client: OkHttpClient = OkHttpClient()

    private val converterFactory: GsonConverterFactory by lazy {
        // The mismatch callback is registered on GsonFactory before the singleton Gson is fetched,
        // and only once, when the first Retrofit is built.
        GsonFactory.setJsonCallback { typeToken, fieldName, jsonToken ->
            Log.e(
                "GsonFactory",
                "类型解析异常：" + typeToken + "#" + fieldName + "，后台返回的类型为：" + jsonToken
            )
        }
        GsonConverterFactory.create(GsonFactory.getSingletonGson())
    }

    private val loggingInterceptor: HttpLoggingInterceptor by lazy {
        HttpLoggingInterceptor("Networking").apply {
            setLogLevel(Level.INFO)
            setPrintLevel(HttpLoggingInterceptor.PrintLevel.BODY)
        }
    }

    fun getValue(
        baseUrl: String, type: RetrofitType
    ): Pair<Retrofit, RetrofitClassMap?> {
        val realUrl = baseUrl.ifBlank { NetRoute.base_url }
        // ONLY_CACHE is never stored, so each call builds a new Retrofit and returns null for the
        // class map.
        if (type == RetrofitType.ONLY_CACHE) {
            return Pair(
                createRetrofit(
                    type, realUrl
                ), null
            )
        }
        // This is the unlocked fast path. On a miss the lookup is repeated inside the lock, so two
        // callers racing on the same URL and type create one Retrofit.
        urlMap[realUrl]?.get(type)?.let { return it }
        return synchronized(this) {
            urlMap[realUrl]?.get(type).run {
                this ?: run {
                    val retrofit: Retrofit = createRetrofit(
                        type, realUrl
                    )
                    val classMap = Pair(retrofit, RetrofitClassMap())
                    // An existing type map for this URL is reused, so entries for other types
                    // survive.
                    val typeMap = urlMap[realUrl] ?: RetrofitTypeMap()
                    typeMap[type] = classMap
                    urlMap[realUrl] = typeMap
                    return classMap
                }
            }
        }
    }


    private fun createRetrofit(type: RetrofitType, url: String): Retrofit {
        when (type) {
            /**
             * 只经过网络
             */
            RetrofitType.ONLY_NET -> {
                val onlyNetInterceptor = OnlyNetInterceptor()
                return initRetrofit(url) { client ->
                    client.addInterceptor(onlyNetInterceptor)
                }
            }
            /**
             * 先读缓存，然后再经过网络
             */
            RetrofitType.CACHE -> {
                return initRetrofit(url) { client ->
                    client.cache(netCache)
                    client.addNetworkInterceptor(SaveCacheInterceptor())
                    client.addInterceptor(NetCacheInterceptor())
                    client.connectTimeout(5, TimeUnit.SECONDS)
                }
            }
            RetrofitType.ONLY_NET_BUT_SAVE_CACHE -> {
                return initRetrofit(url) { client ->
                    client.cache(netCache)
                    client.addNetworkInterceptor(SaveCacheInterceptor())
                    client.addInterceptor(OnlyNetRequestButSaveCacheInterceptor())
                }
            }
            /**
             * 只读取缓存
             */
            RetrofitType.ONLY_CACHE -> {
                return initRetrofit(url) { client ->
                    client.cache(netCache)
                    // Keeps up to 5 idle connections alive for 1 second.
                    client.connectionPool(ConnectionPool(5, 1, TimeUnit.SECONDS))
                    client.addInterceptor(ForceCacheInterceptor())
                }
            }
        }

    }


    private fun initRetrofit(url: String, block: (OkHttpClient.Builder) -> Unit): Retrofit {
        val build = client.newBuilder().apply {
            block.invoke(this)
        }

        // OkHttp runs application interceptors in the order they were added, so the type-specific
        // ones from block run first and TokenInterceptor runs last. The request passed to
        // loggingInterceptor does not yet carry the access_token header.
        val httpClient = build.addInterceptor(HeaderInterceptor())
            .addInterceptor(loggingInterceptor).addInterceptor(TokenInterceptor()).build()
        return Retrofit.Builder().baseUrl(url).client(httpClient).addConverterFactory(
            converterFactory
        ).build()

    }

    companion object {
        private const val TAG = "RetrofitMap"
    }
}
