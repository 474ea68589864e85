/*
 * Logs a flow list error at error level under the RequestEt tag; nothing is emitted downstream.
 */
package com.weltario.sxchatapp.net

import android.util.Log

import com.weltario.sxchatapp.net.entity.Resource

import kotlinx.coroutines.flow.FlowCollector

internal fun FlowCollector<Resource<*>>.requestByFlowLogListError(e: Throwable) {
    Log.e(RequestEt.TAG, "requestByFlow flow list error=${e}")
}
