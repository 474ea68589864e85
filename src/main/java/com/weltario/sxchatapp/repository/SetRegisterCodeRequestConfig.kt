/*
 * Configures the set-register-code builder to show a loading dialog, with a dismiss delay of 500,
 * longer than the other configs.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.CommonService

fun RequestBuilder<CommonService, BaseData<Void>, Void>.applySetRegisterCodeConfig() {
    setAutoShowLoading(true) // 自动显示加载框
    setLoadingDismissDelay(500)
}
