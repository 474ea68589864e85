/*
 * Sets up the URL-check request so that no loading indicator is shown automatically, with a
 * loading dismiss delay of 100.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.CommonService

/**
 * URL检测(可用性检测)
 */
fun urlCheckRequest(builder: RequestBuilder<CommonService, BaseData<String>, String>) {
    builder.setAutoShowLoading(false)
    builder.setLoadingDismissDelay(100)
}
