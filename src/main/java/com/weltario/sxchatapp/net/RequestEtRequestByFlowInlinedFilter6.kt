/*
 * On each collect, wraps the downstream collector in one that checks params.netEnable, then
 * collects the upstream into it, so nothing runs before collect.
 */
package com.weltario.sxchatapp.net

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RequestEtRequestByFlowInlinedFilter6<T>(private val upstream: Flow<T>, private val params: RequestBuilder<*, *, *>) : Flow<T> {
  override suspend fun collect(collector: FlowCollector<T>) {
    val filtered = RequestEtRequestByFlowInlinedFilter6Collector<T>(collector, params)
    upstream.collect(filtered)
  }
}
