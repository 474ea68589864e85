/*
 * A configuration step for the auto-login request whose body sets nothing, so the RequestBuilder
 * keeps whatever settings it already had.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.EncryptedData
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.CommonService

/** 自动登录，使用默认请求配置 */
object CommonRepositoryAutoLogin2 :
    (RequestBuilder<CommonService, BaseData<EncryptedData>, EncryptedData>) -> Unit {

    override fun invoke(
        requestBaseByFlow: RequestBuilder<CommonService, BaseData<EncryptedData>, EncryptedData>
    ) {

    }

}
