/*
 * Wraps an upstream flow so that each collect call routes values through a fresh collector that
 * checks the builder's cacheEnable flag.
 */
package com.weltario.sxchatapp.net

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RequestEtRequestByFlowInlinedFilter3<T>(private val upstream: Flow<T>, private val params: RequestBuilder<*, *, *>) : Flow<T> {
  override suspend fun collect(collector: FlowCollector<T>) {
    val filtered = RequestEtRequestByFlowInlinedFilter3Collector<T>(collector, params)
    upstream.collect(filtered)
  }
}
