/*
 * Forwards each non-null value to the wrapped collector and drops nulls without emitting anything.
 */
package com.weltario.sxchatapp.net

import kotlinx.coroutines.flow.FlowCollector

class RequestEtRequestByFlowInlinedFilter2Collector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    if (value != null) {
        collector.emit(value)
    }
  }
}
