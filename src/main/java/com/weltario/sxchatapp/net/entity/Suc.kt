package com.weltario.sxchatapp.net.entity

/**
 * Plain-call form of CallResult.suc(); it lives in its own file, as both compile to suc(CallResult).
 */
fun suc(result: CallResult<*>): Boolean = result.suc()
