/*
 * Maps each upstream value through params.mockResource; a null upstream value throws
 * NullPointerException before mockResource runs.
 */
package com.weltario.sxchatapp.net

import kotlinx.coroutines.flow.FlowCollector

internal class RequestByFlowMap2Collector(private val collector: FlowCollector<Any?>, private val params: RequestBuilder<*, *, *>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(params.mockResource.invoke(value!!))
    }
}
