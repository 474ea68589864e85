/*
 * Emits a failure resource with code 504 to the collector it extends.
 */
package com.weltario.sxchatapp.net

import kotlinx.coroutines.flow.FlowCollector

import com.weltario.sxchatapp.net.entity.Resource

internal suspend fun FlowCollector<Resource<*>>.requestByFlowEmitFailure() {
    this.emit(Resource.failure<Nothing?>(code = 504))
}
