/*
 * Forwards only values that suc accepts, passing each one on unchanged.
 */
package com.weltario.sxchatapp.net

import com.weltario.sxchatapp.net.entity.CallResult
import com.weltario.sxchatapp.net.entity.suc
import kotlinx.coroutines.flow.FlowCollector

class RequestEtRequestByFlowInlinedFilter4Collector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Every value must be a CallResult; any other type fails at this cast before suc is called.
    if (suc(value as CallResult<*>)) {
        collector.emit(value)
    }
  }
}
