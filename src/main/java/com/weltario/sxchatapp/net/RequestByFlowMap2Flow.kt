/*
 * Each collect wraps the downstream collector in a RequestByFlowMap2Collector, so every upstream
 * value is mapped by the stored params.mockResource.
 */
package com.weltario.sxchatapp.net

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RequestByFlowMap2Flow(private val flow: Flow<Any?>, private val params: RequestBuilder<*, *, *>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(RequestByFlowMap2Collector(collector, params))
    }
}
