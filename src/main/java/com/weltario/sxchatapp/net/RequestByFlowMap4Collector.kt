/*
 * Converts each upstream CallResult by passing it with the fixed params to mapResult and emitting
 * the return value; values that are not a CallResult throw ClassCastException.
 */
package com.weltario.sxchatapp.net

import com.weltario.sxchatapp.net.entity.CallResult

import kotlinx.coroutines.flow.FlowCollector

internal class RequestByFlowMap4Collector(private val collector: FlowCollector<Any?>, private val mapResult: suspend (CallResult<*>, RequestBuilder<*, *, *>) -> Any?, private val params: RequestBuilder<*, *, *>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(mapResult.invoke(value as CallResult<*>, params))
    }
}
