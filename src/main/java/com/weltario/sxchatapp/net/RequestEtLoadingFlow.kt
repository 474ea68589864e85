/*
 * Emits a loading-state Resource into a collector of Any-typed Resources.
 */
package com.weltario.sxchatapp.net

import com.weltario.sxchatapp.net.entity.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<Any>>.emitLoading() {
    emit(Resource.loading())
}
