package com.weltario.sxchatapp.net

import kotlinx.coroutines.flow.FlowCollector

/**
 * The flag is read live on every emit, so values stop once the network flow succeeds.
 */
class RequestEtRequestByFlowInlinedFilter5Collector<T>(private val collector: FlowCollector<T>, private val params: RequestBuilder<*, *, *>) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Passes values through only while the network flow has not yet succeeded
    if (!params.netFlowHasSuccess) {
        collector.emit(value)
    }
  }
}
