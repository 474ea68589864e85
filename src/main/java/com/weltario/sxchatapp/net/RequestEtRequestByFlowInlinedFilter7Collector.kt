package com.weltario.sxchatapp.net

import com.weltario.sxchatapp.net.entity.Resource
import kotlinx.coroutines.flow.FlowCollector

class RequestEtRequestByFlowInlinedFilter7Collector<T>(private val collector: FlowCollector<T>, private val params: RequestBuilder<*, *, *>) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Every value must be a Resource, otherwise this cast throws ClassCastException.
    val it = value as Resource<*>
    // Drops failed results once the cache flow has already delivered a success
    if (!(!it.success && params.cacheFlowHasSuccess)) {
        collector.emit(value)
    }
  }
}
