/*
 * Adapts a flow of request builders into a flow of call results. Collecting it collects the
 * upstream flow through a collector that makes one service call for each upstream element.
 */
package com.weltario.sxchatapp.net

import com.weltario.sxchatapp.net.entity.CallResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RequestByFlowMap5(
    private val flow: Flow<RequestBuilder<*, *, *>>,
    private val params: RequestBuilder<*, *, *>,
    private val createService: (RetrofitType, String) -> Any?,
    private val baseUrl: String,
    private val call: suspend (Any?) -> CallResult<*>,
) : Flow<CallResult<*>> {
    override suspend fun collect(collector: FlowCollector<CallResult<*>>) {
        this.flow.collect(RequestByFlowMap5Collector(collector, this.params, this.createService, this.baseUrl, this.call))
    }
}
