package com.weltario.sxchatapp.event

/**
 *
 * 描述：Event数据类型
 *
 */
data class EventData<T>(val channelCode: Int, val data: T)
