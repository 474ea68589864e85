/*
 * Turns on the automatic loading indicator for VIP activation, with 500 as its dismiss delay, the
 * longest in these setup hooks.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.CommonService

/**
 * vip激活
 */
fun vipActivationRequest(builder: RequestBuilder<CommonService, BaseData<Any>, Any>) {
    builder.setAutoShowLoading(true)
    builder.setLoadingDismissDelay(500)
}
