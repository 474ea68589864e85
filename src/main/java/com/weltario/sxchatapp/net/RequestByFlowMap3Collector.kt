/*
 * For each upstream RequestBuilder, builds a service from createService and baseUrl, runs call on
 * that service and emits the result.
 */
package com.weltario.sxchatapp.net

import kotlinx.coroutines.flow.FlowCollector

internal class RequestByFlowMap3Collector(
    private val collector: FlowCollector<Any?>,
    private val createService: (RetrofitType, baseUrl: String) -> Any,
    private val baseUrl: String,
    private val call: suspend Any.() -> Any
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val builder = value as RequestBuilder<*, *, *>
        // The RetrofitType passed to createService is always ONLY_CACHE, whatever the builder
        // holds.
        val serviceImpl = createService(RetrofitType.ONLY_CACHE, baseUrl)
        collector.emit(call.invoke(serviceImpl))
    }
}
