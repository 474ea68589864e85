/*
 * Logs a requestByFlow network error at error level under RequestEt's tag.
 */
package com.weltario.sxchatapp.net

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

internal fun FlowCollector<Any>.logNetError(e: Throwable) {
    Log.e(RequestEt.TAG, "requestByFlow net error=$e")
}
