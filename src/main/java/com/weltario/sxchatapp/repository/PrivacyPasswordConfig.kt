/*
 * Gives the privacy-password request an empty configuration step, so the builder runs with
 * whatever settings RequestBuilder already holds.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.PayPrivateKey
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.CommonService

internal object PrivacyPasswordConfig : (RequestBuilder<CommonService, BaseData<PayPrivateKey>, PayPrivateKey>) -> Unit
{
    // The empty body leaves loading display and result processing as the builder already has them.
    override fun invoke(builder: RequestBuilder<CommonService, BaseData<PayPrivateKey>, PayPrivateKey>)
    {

    }
}
