/*
 * Builds OkHttp request bodies in two ways. Instances collect keys in a JSONObject and send it as
 * application/json, while the companion turns key-value pairs into a form-encoded body.
 */
package com.weltario.sxchatapp.net.entity

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject

/**
 * 请求body构造器
 */

class BodyBuilder {
    private val jsonObject = JSONObject()

    /**
     * Returns the same builder for chaining. A JSONException is only printed, so that pair is left
     * out and building carries on.
     */
    fun put(key: String, value: Any): BodyBuilder {
        try {
            jsonObject.put(key, value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return this
    }

    fun build(): RequestBody {
        val contentType = ("application/json").toMediaType()
        return jsonObject.toString().toRequestBody(contentType)
    }
    companion object {
        fun build(vararg pairs: kotlin.Pair<String, Any?>): RequestBody {
            // Duplicate keys collapse here, with the last pair winning. Null values are then
            // dropped and the rest are sent via toString, so ("a" to 1, "b" to null) yields a=1.
            val params = mutableMapOf(*pairs)

            // 过滤掉为null的键值对
            val filteredMap = params.filterValues { it != null }

            val requestBodyBuilder = FormBody.Builder()
            if (!filteredMap.isNullOrEmpty()) {
                filteredMap.forEach { entry ->
                    if (entry.value != null) {
                        requestBodyBuilder.add(entry.key, entry.value.toString())
                    }
                }
            }

            return requestBodyBuilder.build()
        }
    }
}
