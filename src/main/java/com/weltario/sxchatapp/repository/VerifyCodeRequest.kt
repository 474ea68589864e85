/*
 * Turns on the automatic loading indicator for code verification and sets its dismiss delay to
 * 200.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.CommonService

/**
 * 验证码校验
 */
fun verifyCodeRequest(builder: RequestBuilder<CommonService, BaseData<Any>, Any>) {
    builder.setAutoShowLoading(true)
    builder.setLoadingDismissDelay(200)
}
