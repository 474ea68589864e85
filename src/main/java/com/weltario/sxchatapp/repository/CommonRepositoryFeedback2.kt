/*
 * Configures the feedback request's RequestBuilder to show loading automatically, with
 * loadingDismissDelay set to 200. These are the same two values used for cancel-collect and
 * forget-password.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.CommonService

/** 用户提交意见反馈 */
object CommonRepositoryFeedback2 :
    (RequestBuilder<CommonService, BaseData<Any?>, Any?>) -> Unit {

    override fun invoke(
        requestBaseByFlow: RequestBuilder<CommonService, BaseData<Any?>, Any?>
    ) {
        requestBaseByFlow.autoShowLoading=true
        requestBaseByFlow.loadingDismissDelay=200L
    }

}
