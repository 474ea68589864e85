/*
 * Settings for the V1 config request: loading indicator shown automatically, with the same dismiss
 * delay as the other config request.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.CommonService

internal val ConfigV1RequestConfig : RequestBuilder<CommonService, BaseData<String>, String>.()->Unit = {
    autoShowLoading = true
    loadingDismissDelay = 2000L
}
