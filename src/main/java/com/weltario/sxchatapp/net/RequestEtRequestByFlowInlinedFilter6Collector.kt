/*
 * Forwards values only while params.netEnable is true; when it is false, values are dropped and
 * the upstream keeps running.
 */
package com.weltario.sxchatapp.net

import kotlinx.coroutines.flow.FlowCollector

class RequestEtRequestByFlowInlinedFilter6Collector<T>(private val collector: FlowCollector<T>, private val params: RequestBuilder<*, *, *>) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    if (params.netEnable) {
        collector.emit(value)
    }
  }
}
