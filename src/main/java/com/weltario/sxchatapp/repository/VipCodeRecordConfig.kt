package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.VipCodeRBean
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.CommonService

/**
 * 请求配置类型 @see:RequestBuilder
 */
val VipCodeRecordConfig: RequestBuilder<CommonService, BaseData<VipCodeRBean>, VipCodeRBean>.() -> Unit = {
    autoShowLoading = false
    loadingDismissDelay = 100
}
