/*
 * Sets up the VIP account request so that no loading indicator is shown automatically, with a
 * loading dismiss delay of 200.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.MyCode
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.CommonService

/**
 * vip账号
 */
fun vipAccountRequest(builder: RequestBuilder<CommonService, BaseData<List<MyCode>>, List<MyCode>>) {
    builder.setAutoShowLoading(false)
    builder.setLoadingDismissDelay(200)
}
