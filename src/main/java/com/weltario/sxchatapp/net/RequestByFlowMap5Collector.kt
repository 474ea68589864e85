/*
 * For each upstream element, picks a service type from the stored params, builds a service for the
 * base URL, runs the call and forwards its result downstream.
 */
package com.weltario.sxchatapp.net

import com.weltario.sxchatapp.net.entity.CallResult

import kotlinx.coroutines.flow.FlowCollector

internal class RequestByFlowMap5Collector(
    private val collector: FlowCollector<CallResult<*>>,
    private val params: RequestBuilder<*, *, *>,
    private val createService: (RetrofitType, String) -> Any?,
    private val baseUrl: String,
    private val call: suspend (Any?) -> CallResult<*>,
) : FlowCollector<RequestBuilder<*, *, *>> {
    override suspend fun emit(value: RequestBuilder<*, *, *>) {
        // cacheIfNetError is checked first, so when both it and onlyNet are true, CACHE is chosen.
        val retrofitType = when {
            params.cacheIfNetError -> RetrofitType.CACHE
            params.onlyNet -> RetrofitType.ONLY_NET
            else -> RetrofitType.ONLY_NET_BUT_SAVE_CACHE
        }
        this.collector.emit(this.call(this.createService(retrofitType, this.baseUrl)))
    }
}
