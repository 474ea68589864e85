package com.weltario.sxchatapp.net

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.entity.Resource
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import retrofit2.Call

/**
 * Suspends until the request's LiveData delivers a finished (success or failure) Resource.
 */
suspend fun <T : Any> requestAwait(
    owner: LifecycleOwner,
    request: () -> LiveData<Resource<T>>
): Resource<T> = suspendCoroutine { ctn: Continuation<Resource<T>> ->
    val liveData = request()
    liveData
        .observe(owner, object : Observer<Resource<T>> {
            override fun onChanged(value: Resource<T>) {
                // Loading states are ignored; only a success or failure resumes the coroutine.
                if (value.success || value.failure) {
                    // The observer is removed on the first one, so a later success or failure
                    // does not resume again.
                    liveData.removeObserver(this)
                    ctn.resume(value)
                }
            }
        })
}

/**
 * Runs doRequest on the service of cls through RequestEt's pipeline; config sets the options.
 */
fun <S : Any, T> requestBaseByFlow(
    cls: Class<S>,
    doRequest: suspend S.() -> Call<BaseData<T>>,
    config: (RequestBuilder<S, BaseData<T>, T>.() -> Unit)?
): Flow<Resource<T>> {
    val params = RequestBuilder<S, BaseData<T>, T>()
    config?.invoke(params)
    return RequestEt.requestByFlow(cls, doRequest, params)
}

/**
 * The same, with the service class taken from the type of doRequest's parameter.
 */
inline fun <reified S : Any, T> requestBaseByFlow(
    noinline doRequest: suspend (S) -> Call<BaseData<T>>,
    noinline config: (RequestBuilder<S, BaseData<T>, T>.() -> Unit)?
): Flow<Resource<T>> = requestBaseByFlow(S::class.java, doRequest, config)
