/*
 * Settings for the VIP goods request, which runs without the automatic loading indicator.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.VipGood
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.CommonService

/**
 * The result type is the List<VipGood> taken out of the BaseData response.
 */
internal val VipGoodsRequestConfig : RequestBuilder<CommonService, BaseData<List<VipGood>>, List<VipGood>>.()->Unit = {
    autoShowLoading = false
    loadingDismissDelay = 200L
}
