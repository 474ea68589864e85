/*
 * Logs a cache error at error level under the RequestEt tag, without emitting anything downstream.
 */
package com.weltario.sxchatapp.net

import android.util.Log

import com.weltario.sxchatapp.net.entity.Resource

import kotlinx.coroutines.flow.FlowCollector

internal fun FlowCollector<Resource<*>>.requestByFlowLogCacheError(e: Throwable) {
    Log.e(RequestEt.TAG, "requestByFlow cache error=${e}")
}
