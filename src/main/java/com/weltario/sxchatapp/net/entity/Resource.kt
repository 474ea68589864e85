/*
 * Wraps a request's outcome as a state plus optional data, message and code, with chained helpers
 * that run a block only for the matching state.
 */
package com.weltario.sxchatapp.net.entity

/**
 * Result of a request: Loading while it runs, then Success with data or Failure with the server's
 * message and code (504 when the network failed).
 */
class Resource<out T>(
    val state: ResourceState,
    val data: T? = null,
    val message: String? = null,
    val code: Int = 0
) {
    /**
     * Mutable flags, false by default, set after construction to mark mock results and cache
     * reads.
     */
    var mockData: Boolean = false
    var readFromCacheBeforeNet: Boolean = false

    val success: Boolean get() = state == ResourceState.Success
    val failure: Boolean get() = state == ResourceState.Failure
    val loading: Boolean get() = state == ResourceState.Loading
    val complete: Boolean get() = success || failure

    /** Runs block with the data of a success that carries data. */
    fun success(block: (T) -> Unit): Resource<T> {
        if (success && data != null) block(data)
        return this
    }

    /**
     * Runs on any success and passes the data on even when it is null.
     */
    fun onSuccess(block: (T?) -> Unit): Resource<T> {
        if (success) block(data)
        return this
    }

    fun onFailure(block: (String?) -> Unit): Resource<T> {
        if (failure) block(message)
        return this
    }

    fun doSuccessOrFailure(success: (T?) -> Unit, failure: (String?) -> Unit) {
        onSuccess(success).onFailure(failure)
    }

    /** success or failure by state, then finish; showLoad is kept for the callers' form. */
    fun customObserver(
        success: (T?) -> Unit,
        failure: (String) -> Unit,
        showLoad: Boolean = true,
        finish: () -> Unit = {}
    ) {
        onSuccess(success)
        // A null message reaches failure as an empty string.
        if (this.failure) failure(message ?: "")
        // finish runs for success and failure, but not for loading.
        if (!loading) finish()
    }

    override fun toString() = "Resource(state=$state, code=$code, message=$message, data=$data)"

    companion object {
        fun <T> loading(): Resource<T> = Resource(ResourceState.Loading)

        /**
         * The success factory uses code 1 and failure defaults to -1, while the constructor's
         * default is 0.
         */
        fun <T> success(data: T?): Resource<T> = Resource(ResourceState.Success, data, code = 1)

        fun <T> failure(code: Int = -1, message: String? = null, data: T? = null): Resource<T> =
            Resource(ResourceState.Failure, data, message, code)
    }
}
