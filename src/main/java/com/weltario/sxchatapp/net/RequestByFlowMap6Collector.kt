/*
 * Turns each incoming call result into a resource with mapResult and the stored params, then emits
 * it downstream, one output per input in arrival order.
 */
package com.weltario.sxchatapp.net

import com.weltario.sxchatapp.net.entity.CallResult
import com.weltario.sxchatapp.net.entity.Resource

import kotlinx.coroutines.flow.FlowCollector

internal class RequestByFlowMap6Collector(
    private val collector: FlowCollector<Resource<*>>,
    private val mapResult: suspend (CallResult<*>, RequestBuilder<*, *, *>) -> Resource<*>,
    private val params: RequestBuilder<*, *, *>,
) : FlowCollector<CallResult<*>> {
    override suspend fun emit(value: CallResult<*>) {
        this.collector.emit(this.mapResult(value, this.params))
    }
}
