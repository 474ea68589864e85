package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.VipPayInfo
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.CommonService

/**
 * 请求配置类型 @see:RequestBuilder
 */
val VipBuyConfig: RequestBuilder<CommonService, BaseData<VipPayInfo>, VipPayInfo>.() -> Unit = {
    autoShowLoading = true
    loadingDismissDelay = 300
}
