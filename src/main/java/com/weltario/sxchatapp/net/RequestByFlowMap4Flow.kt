/*
 * Each collect routes the upstream values through a RequestByFlowMap4Collector, which passes each
 * CallResult and the stored params to mapResult and emits whatever mapResult returns.
 */
package com.weltario.sxchatapp.net

import com.weltario.sxchatapp.net.entity.CallResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RequestByFlowMap4Flow(private val flow: Flow<Any?>, private val mapResult: suspend (CallResult<*>, RequestBuilder<*, *, *>) -> Any?, private val params: RequestBuilder<*, *, *>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(RequestByFlowMap4Collector(collector, mapResult, params))
    }
}
