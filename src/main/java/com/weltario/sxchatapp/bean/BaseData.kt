/*
 * Generic response wrapper pairing a result code and message with a typed payload.
 */
package com.weltario.sxchatapp.bean

data class BaseData<T>(
    val resultMsg: String?,
    val resultCode: Int,
    val currentTime: Long?,
    val data: T
) {


    /**
     * 接口是否返回成功数据.
     */
    val dataSuc: Boolean
        get() {
            // Both 1 and 200 count as success, and any other code, such as 0, gives false.
            return resultCode == 1 || resultCode == 200
        }

}
