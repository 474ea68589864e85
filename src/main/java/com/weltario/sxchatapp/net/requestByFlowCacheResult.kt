/*
 * Records on the params whether the cache result succeeded, and marks that the cache was read
 * before the network.
 */
package com.weltario.sxchatapp.net

import com.weltario.sxchatapp.net.entity.CallResult
import com.weltario.sxchatapp.net.entity.suc

internal fun requestByFlowCacheResult(params: RequestBuilder<*, *, *>, result: CallResult<*>) {
    params.cacheFlowHasSuccess = result.suc()
    params.readFromCacheBeforeNet = true
}
