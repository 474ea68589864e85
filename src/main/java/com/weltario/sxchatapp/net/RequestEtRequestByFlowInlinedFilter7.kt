/*
 * Wraps an upstream of Resource values; each collect builds a collector that reads
 * params.cacheFlowHasSuccess and each value's success field, then collects upstream into it.
 */
package com.weltario.sxchatapp.net

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RequestEtRequestByFlowInlinedFilter7<T>(private val upstream: Flow<T>, private val params: RequestBuilder<*, *, *>) : Flow<T> {
  override suspend fun collect(collector: FlowCollector<T>) {
    val filtered = RequestEtRequestByFlowInlinedFilter7Collector<T>(collector, params)
    upstream.collect(filtered)
  }
}
