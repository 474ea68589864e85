/*
 * Applies the launchLoading filter lazily: each collect wraps the downstream collector in a
 * RequestByFlowFilterCollector and collects the upstream flow through it.
 */
package com.weltario.sxchatapp.net

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RequestByFlowFilterFlow<T>(private val flow: Flow<T>, private val launchLoading: Boolean) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(RequestByFlowFilterCollector(collector, launchLoading))
    }
}
