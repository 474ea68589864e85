package com.weltario.sxchatapp.net

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.weltario.sxchatapp.net.entity.Resource
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Suspends until the request's LiveData delivers a finished (success or failure) Resource.
 */
suspend fun <T : Any> requestAwait(
    owner: LifecycleOwner,
    request: () -> LiveData<Resource<T>>
): Resource<T> = suspendCoroutine { ctn: Continuation<Resource<T>> ->
    request()
        .observe(owner, Observer {
            // Loading states are ignored; only a success or failure resumes the coroutine.
            if (it.success || it.failure) {
                // A later success or failure would resume again, so the LiveData should finish
                // once.
                ctn.resume(it)
            }
        })
}
