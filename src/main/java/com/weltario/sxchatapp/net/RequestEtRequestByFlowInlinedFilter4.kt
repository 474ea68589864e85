/*
 * Wraps an upstream flow so each collection passes values through a collector that keeps only
 * results accepted by suc.
 */
package com.weltario.sxchatapp.net

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RequestEtRequestByFlowInlinedFilter4<T>(private val upstream: Flow<T>) : Flow<T> {
  override suspend fun collect(collector: FlowCollector<T>) {
    val filtered = RequestEtRequestByFlowInlinedFilter4Collector<T>(collector)
    upstream.collect(filtered)
  }
}
