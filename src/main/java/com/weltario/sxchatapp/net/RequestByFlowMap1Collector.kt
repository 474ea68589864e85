/*
 * Maps each upstream RequestBuilder to the result of its mock function, and emits null when mock
 * is null.
 */
package com.weltario.sxchatapp.net

import kotlinx.coroutines.flow.FlowCollector

internal class RequestByFlowMap1Collector(private val collector: FlowCollector<Any?>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val params = value as RequestBuilder<*, *, *>
        collector.emit(params.mock?.invoke())
    }
}
