/*
 * Holds the settings that a RequestBuilder applies to the config request, with the loading
 * indicator shown automatically.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.ConfigBean
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.CommonService

/**
 * Runs with the builder as receiver, so each assignment sets a builder property; the type
 * arguments match the BaseData<ConfigBean> response of configCall.
 */
internal val ConfigRequestConfig : RequestBuilder<CommonService, BaseData<ConfigBean>, ConfigBean>.()->Unit = {
    autoShowLoading = true
    loadingDismissDelay = 2000L
}
