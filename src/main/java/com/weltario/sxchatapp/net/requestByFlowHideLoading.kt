/*
 * Hides the loading indicator on the given request params when called on a resource collector.
 */
package com.weltario.sxchatapp.net

import com.weltario.sxchatapp.net.entity.Resource

import kotlinx.coroutines.flow.FlowCollector

internal fun FlowCollector<Resource<*>>.requestByFlowHideLoading(params: RequestBuilder<*, *, *>, e: Throwable?) {
    params.hideLoading()
}
