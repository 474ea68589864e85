/*
 * Forwards each upstream value to the wrapped collector only while launchLoading is true.
 */
package com.weltario.sxchatapp.net

import com.weltario.sxchatapp.net.entity.Resource

import kotlinx.coroutines.flow.FlowCollector

// Passes values downstream only when launchLoading is set.
@Suppress("UNCHECKED_CAST")
internal class RequestByFlowFilterCollector<T>(private val collector: FlowCollector<T>, private val launchLoading: Boolean) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Throws ClassCastException for any value that is not a Resource, even when launchLoading
        // is false.
        val resource = value as Resource<*>
        if (launchLoading) {
            collector.emit(value)
        }
    }

}
