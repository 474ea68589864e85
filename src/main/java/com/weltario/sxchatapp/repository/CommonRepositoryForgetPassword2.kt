/*
 * Configures the forget-password request's RequestBuilder by turning autoShowLoading on and
 * setting loadingDismissDelay to 200. Whatever values the builder had before are replaced.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.CommonService

/** 忘记密码 */
object CommonRepositoryForgetPassword2 :
    (RequestBuilder<CommonService, BaseData<Any?>, Any?>) -> Unit {

    override fun invoke(
        requestBaseByFlow: RequestBuilder<CommonService, BaseData<Any?>, Any?>
    ) {
       requestBaseByFlow.autoShowLoading=true
       requestBaseByFlow.loadingDismissDelay=200L
    }

}
