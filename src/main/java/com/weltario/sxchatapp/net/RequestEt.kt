/*
 * Builds one request as a merge of four flows, all driven by the same RequestBuilder: an optional
 * Loading emission, a mock branch, a cache read and a network call. The cache and network branches
 * share a service factory and a call lambda. Both map each CallResult to a Resource through
 * mapResult and differ only in the fromCache flag. Hooks at start and completion bracket the
 * merged flow.
 */
package com.weltario.sxchatapp.net

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.entity.CallResult
import com.weltario.sxchatapp.net.entity.Resource
import com.weltario.sxchatapp.net.entity.ResourceState
import com.weltario.sxchatapp.net.entity.suc
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import retrofit2.Call

/**
 * The request pipeline: a Loading resource when asked for, a mock, the cache and the network, each
 * mapped from the Retrofit call's CallResult to a Resource.
 */
@Suppress("UNCHECKED_CAST")
object RequestEt {
    const val TAG = "RequestEt"

    fun <S : Any, T> requestByFlow(
        cls: Class<S>,
        doRequest: suspend S.() -> Call<BaseData<T>>,
        params: RequestBuilder<S, BaseData<T>, T>
    ): Flow<Resource<T>> {
        val baseUrl = ""
        // Typed as returning Any, so the branch helpers can take it without knowing S; the call
        // lambda below casts it back.
        val createService: (RetrofitType, String) -> Any = { type, url -> RetrofitManager.create(cls, type, url) }
        val call: suspend Any?.() -> CallResult<*> = { execute(doRequest(this as S)) }
        // The two mappers differ only in fromCache, which is passed on to processBean and
        // processBeanAnyWay.
        val mapCacheResult: suspend (CallResult<*>, RequestBuilder<*, *, *>) -> Resource<*> =
            { result, _ -> mapResult(result as CallResult<BaseData<T>>, params, true) }
        val mapResult: suspend (CallResult<*>, RequestBuilder<*, *, *>) -> Resource<*> =
            { result, _ -> mapResult(result as CallResult<BaseData<T>>, params, false) }

        val loading = RequestByFlowFilterFlow(flow<Resource<Any>> { emitLoading() }, params.loading)
        val mock = RequestByFlowMap2Flow(RequestEtRequestByFlowInlinedFilter2(RequestByFlowMap1Flow(flowOf(params))), params)
            .onEach { markMock(it as Resource<Any>) }
        // Errors in the cache branch stop at its catch, so they end only this branch, not the
        // merged flow.
        val cache = RequestEtRequestByFlowInlinedFilter5(
            RequestByFlowMap4Flow(
                RequestEtRequestByFlowInlinedFilter4(
                    RequestByFlowMap3Flow(RequestEtRequestByFlowInlinedFilter3(flowOf(params), params), createService, baseUrl, call)
                ).onEach { requestByFlowCacheResult(params, it as CallResult<*>) },
                mapCacheResult, params
            ).onEach { requestByFlowMarkCacheRead(it as Resource<*>) }, params
        ).catch { requestByFlowLogCacheError(it) }
        // A network error is caught and handled inside this branch, so it doesn't reach the
        // list-level catch below.
        val net = RequestEtRequestByFlowInlinedFilter7(
            RequestByFlowMap6(
                RequestByFlowMap5(RequestEtRequestByFlowInlinedFilter6(flowOf(params), params), params, createService, baseUrl, call)
                    .onEach { params.applyNetResult(it) },
                mapResult, params
            ).onEach { (it as Resource<Any>).markNotReadFromCache() }
                .catch<Any> { logNetError(it); requestByFlowEmitFailure() },
            params
        )
        // merge collects the branches concurrently, so their emissions can interleave.
        // onCompletion runs on normal end, error and cancellation alike, with the cause passed in.
        return merge(loading, mock, cache, net)
            .onStart { requestByFlowShowLoading(params) }
            .onCompletion { requestByFlowHideLoading(params, it) }
            .catch { requestByFlowLogListError(it) } as Flow<Resource<T>>
    }

    /** Runs the call off the main thread; an IOException (no connection) is thrown on. */
    private suspend fun <B> execute(call: Call<B>): CallResult<B> = withContext(Dispatchers.IO) {
        // execute blocks the thread, hence the switch to Dispatchers.IO for its duration.
        val response = call.execute()
        // Retrofit's body() is null for a non-2xx response, so mapResult falls back to the HTTP
        // code and message: a 500 becomes failure(500, message).
        CallResult(response.isSuccessful, response.code(), response.body(), response.message())
    }

    /**
     * resultCode 1 or 200 gives success with the processed data, anything else a failure;
     * fromCache tells whether the result was read from the cache.
     */
    private fun <T> mapResult(result: CallResult<BaseData<T>>, params: RequestBuilder<*, BaseData<T>, T>, fromCache: Boolean): Resource<T> {
        val body = result.result
        return if (result.suc()) {
            var data: T? = body?.data
            // processBeanAnyWay sees the output of processBean, not the raw data.
            params.processBean?.let { data = it.invoke(data, fromCache) }
            params.processBeanAnyWay?.let { data = it.invoke(data, fromCache) }
            Resource(ResourceState.Success, data, body?.resultMsg, body?.resultCode ?: result.httpCode)
        } else {
            // On failure its return value is dropped, and the Resource carries no data.
            params.processBeanAnyWay?.invoke(body?.data, fromCache)
            Resource.failure(body?.resultCode ?: result.httpCode, body?.resultMsg ?: result.httpMsg)
        }
    }
}
