package com.weltario.sxchatapp.net

import android.util.Log

import com.weltario.sxchatapp.net.entity.CallResult

import kotlinx.coroutines.flow.FlowCollector

internal fun FlowCollector<CallResult>.requestByFlowLogCacheError(e: Throwable) {
    // Logs a cache failure without emitting, so the collector receives nothing.
    Log.e(RequestEt.TAG, "requestByFlow cache error=${e}")
}
