/*
 * Flags a resource as read from the cache before the network request.
 */
package com.weltario.sxchatapp.net

import com.weltario.sxchatapp.net.entity.Resource

internal fun requestByFlowMarkCacheRead(result: Resource<*>) {
    result.readFromCacheBeforeNet = true
}
