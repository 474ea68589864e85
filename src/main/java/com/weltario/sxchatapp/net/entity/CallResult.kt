/*
 * Carries one request's outcome, and join merges several into one. On any failure it takes the
 * first failed result's code and the first non-blank message among all results; otherwise it runs
 * block and reports 200.
 */
package com.weltario.sxchatapp.net.entity

/**
 * Per-request resp info to the caller
 */

data class CallResult<T>(val success: Boolean,
                val httpCode: Int,
                val result: T? = null,
                val httpMsg: String? = null) {
    //多个请求结果
    companion object {
        /**
         * An empty array contains no failure, so block still runs.
         */
        fun <T> join(results: Array<CallResult<*>>, block: () -> T): CallResult<T> {
            val errorResult: CallResult<*>? = results.find { !it.success }
            return if (errorResult != null) {
                val httpMsg: String? = results.find { !it.httpMsg.isNullOrBlank() }?.httpMsg
                return CallResult(false, (results.find { !it.success })?.httpCode ?: -1, httpMsg = httpMsg)
            } else {
                CallResult(true, 200, block.invoke())
            }
        }
    }
}
