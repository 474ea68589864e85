/*
 * Wraps an upstream flow so each collection passes its values through a collector that forwards
 * only non-null ones.
 */
package com.weltario.sxchatapp.net

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RequestEtRequestByFlowInlinedFilter2<T>(private val upstream: Flow<T>) : Flow<T> {
  override suspend fun collect(collector: FlowCollector<T>) {
    val filtered = RequestEtRequestByFlowInlinedFilter2Collector<T>(collector)
    upstream.collect(filtered)
  }
}
