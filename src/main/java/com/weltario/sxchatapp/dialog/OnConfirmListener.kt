package com.weltario.sxchatapp.dialog

/**
 * @desc:回调接口
 */
interface OnConfirmListener {
    /**
     * 确认
     */
    fun onConfirm()
}
