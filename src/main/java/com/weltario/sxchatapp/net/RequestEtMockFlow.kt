/*
 * Flags a Resource as mock data, not read from cache first.
 */
package com.weltario.sxchatapp.net

import com.weltario.sxchatapp.net.entity.Resource

internal fun markMock(res: Resource<Any>) {
    res.mockData = true
    res.readFromCacheBeforeNet = false
}
