/*
 * Clears the Resource flag saying it was read from cache before net.
 */
package com.weltario.sxchatapp.net

import com.weltario.sxchatapp.net.entity.Resource

internal fun Resource<Any>.markNotReadFromCache() {
    readFromCacheBeforeNet = false
}
