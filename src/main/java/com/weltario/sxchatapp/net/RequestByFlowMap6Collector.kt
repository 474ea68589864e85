package com.weltario.sxchatapp.net

import com.weltario.sxchatapp.net.entity.CallResult

import kotlinx.coroutines.flow.FlowCollector

internal class RequestByFlowMap6Collector(
    private val collector: FlowCollector<CallResult>,
    private val mapResult: suspend (CallResult, RequestBuilder) -> CallResult,
    private val params: RequestBuilder,
) : FlowCollector<CallResult> {
    override suspend fun emit(value: CallResult) {
        // Emits exactly one mapped result per incoming result; an exception from mapResult stops
        // the flow.
        this.collector.emit(this.mapResult(value, this.params))
    }
}
