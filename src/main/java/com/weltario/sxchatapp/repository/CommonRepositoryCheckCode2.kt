/*
 * Configures the check-code request with autoShowLoading on and a loadingDismissDelay of 500. This
 * is longer than the 200 used by the other request configurations here.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.CommonService

object CommonRepositoryCheckCode2 :
    (RequestBuilder<CommonService, BaseData<String>, String>) -> Unit {

    override fun invoke(
        requestBaseByFlow: RequestBuilder<CommonService, BaseData<String>, String>
    ) {
        requestBaseByFlow.autoShowLoading=true
        requestBaseByFlow.loadingDismissDelay=500L
    }

}
