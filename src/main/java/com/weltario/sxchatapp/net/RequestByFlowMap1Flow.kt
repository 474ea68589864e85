/*
 * Each collect routes the upstream flow through a RequestByFlowMap1Collector, which turns every
 * RequestBuilder into its mock result.
 */
package com.weltario.sxchatapp.net

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RequestByFlowMap1Flow(private val flow: Flow<Any>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(RequestByFlowMap1Collector(collector))
    }
}
