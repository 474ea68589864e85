/*
 * Forwards values only while params.cacheEnable is true, reading the flag again on every emit
 * rather than once.
 */
package com.weltario.sxchatapp.net

import kotlinx.coroutines.flow.FlowCollector

class RequestEtRequestByFlowInlinedFilter3Collector<T>(private val collector: FlowCollector<T>, private val params: RequestBuilder<*, *, *>) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    if (params.cacheEnable) {
        collector.emit(value)
    }
  }
}
