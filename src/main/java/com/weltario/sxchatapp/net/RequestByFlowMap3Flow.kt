/*
 * Holds createService, baseUrl and call, and on each collect hands them with the downstream
 * collector to a RequestByFlowMap3Collector, so every upstream value leads to a fresh service
 * creation and call.
 */
package com.weltario.sxchatapp.net

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RequestByFlowMap3Flow(
    private val flow: Flow<Any?>,
    private val createService: (RetrofitType, baseUrl: String) -> Any,
    private val baseUrl: String,
    private val call: suspend Any.() -> Any
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(
            RequestByFlowMap3Collector(
                collector = collector,
                createService = createService,
                baseUrl = baseUrl,
                call = call
            )
        )
    }
}
