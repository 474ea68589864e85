/*
 * Maps a flow of call results into a flow of resources. Each result goes to mapResult, together
 * with the fixed request params, through a new collector made on each collection.
 */
package com.weltario.sxchatapp.net

import com.weltario.sxchatapp.net.entity.CallResult
import com.weltario.sxchatapp.net.entity.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RequestByFlowMap6(
    private val flow: Flow<CallResult<*>>,
    private val mapResult: suspend (CallResult<*>, RequestBuilder<*, *, *>) -> Resource<*>,
    private val params: RequestBuilder<*, *, *>,
) : Flow<Resource<*>> {
    override suspend fun collect(collector: FlowCollector<Resource<*>>) {
        this.flow.collect(RequestByFlowMap6Collector(collector, this.mapResult, this.params))
    }
}
