package com.weltario.sxchatapp.base

import androidx.lifecycle.ViewModel
import com.weltario.sxchatapp.net.entity.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

/**
 * View model base: launchAwait runs a repository request and returns its result.
 */
open class BaseViewModel : ViewModel() {

    /**
     * Collects the request until its first success or failure; Loading emissions are skipped, and a
     * flow that ends without a result gives a failure.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> launchAwait(flow: Flow<Resource<T?>>): Resource<T> =
        (flow.firstOrNull { !it.loading } ?: Resource.failure(message = "no result")) as Resource<T>

    suspend fun <T> launchAwait(block: suspend () -> Flow<Resource<T?>>): Resource<T> = launchAwait(block())
}
