/*
 * A configuration step for the login-code request that changes nothing, leaving autoShowLoading
 * and loadingDismissDelay as the RequestBuilder already has them.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.LoginCodeBean
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.CommonService

/** 获取登录验证码 */
object CommonRepositoryGetCode2Login2 :
    (RequestBuilder<CommonService, BaseData<LoginCodeBean>, LoginCodeBean>) -> Unit {

    override fun invoke(
        requestBaseByFlow: RequestBuilder<CommonService, BaseData<LoginCodeBean>, LoginCodeBean>
    ) {
    }

}
