/*
 * Configures the cancel-collect request's RequestBuilder by turning autoShowLoading on and setting
 * loadingDismissDelay to 200. Any earlier values for both are overwritten.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.CommonService

/** 取消收藏表情包 */
object CommonRepositoryCancelCollect2 :
    (RequestBuilder<CommonService, BaseData<Any?>, Any?>) -> Unit {

    override fun invoke(
        requestBaseByFlow: RequestBuilder<CommonService, BaseData<Any?>, Any?>
    ) {
        requestBaseByFlow.autoShowLoading=true
        requestBaseByFlow.loadingDismissDelay=200L
    }

}
