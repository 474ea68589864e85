/*
 * Wraps an upstream flow; each collect call builds a fresh collector gated on
 * params.netFlowHasSuccess and collects the upstream into it.
 */
package com.weltario.sxchatapp.net

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RequestEtRequestByFlowInlinedFilter5<T>(private val upstream: Flow<T>, private val params: RequestBuilder<*, *, *>) : Flow<T> {
  override suspend fun collect(collector: FlowCollector<T>) {
    val filtered = RequestEtRequestByFlowInlinedFilter5Collector<T>(collector, params)
    upstream.collect(filtered)
  }
}
