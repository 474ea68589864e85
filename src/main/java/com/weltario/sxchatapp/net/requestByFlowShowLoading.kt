/*
 * Shows the request's loading indicator, then may suspend before returning.
 */
package com.weltario.sxchatapp.net

import kotlinx.coroutines.delay

internal suspend fun requestByFlowShowLoading(params: RequestBuilder<*, *, *>) {
    params.showLoading()
    // A zero or negative delay skips the wait.
    if (params.autoShowLoading && params.loadingDismissDelay > 0) {
        delay(params.loadingDismissDelay)
    }
}
