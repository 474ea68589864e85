/*
 * Configures the VIP-equity request builder to run without the automatic loading indicator.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.VipEquity
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.CommonService

internal object VipEquityConfig : (RequestBuilder<CommonService, BaseData<VipEquity>, VipEquity>) -> Unit
{
    override fun invoke(builder: RequestBuilder<CommonService, BaseData<VipEquity>, VipEquity>)
    {
        builder.apply {
            autoShowLoading = false
            // This delay is shorter than the 500L that UserRoomsConfig sets.
            loadingDismissDelay = 200L
        }
    }
}
