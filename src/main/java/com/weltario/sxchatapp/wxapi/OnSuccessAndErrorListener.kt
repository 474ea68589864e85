package com.weltario.sxchatapp.wxapi

/**
 * Callback that reports either a failure reason or a transaction string for a single operation.
 */
interface OnSuccessAndErrorListener {
    /**
     * 失败
     *
     * @param reason
     */
    fun onError(reason: String)

    /**
     * 成功
     *
     * @param transaction
     */
    fun onSuccess(transaction: String)
}
