/*
 * Stores whether the network result succeeded, per suc(), and clears the builder's cache-first
 * flag.
 */
package com.weltario.sxchatapp.net

import com.weltario.sxchatapp.net.entity.CallResult
import com.weltario.sxchatapp.net.entity.suc

internal fun RequestBuilder<*, *, *>.applyNetResult(netRes: CallResult<*>) {
    netFlowHasSuccess = netRes.suc()
    readFromCacheBeforeNet = false
}
