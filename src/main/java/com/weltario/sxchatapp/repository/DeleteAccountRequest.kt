/*
 * Configures the account-deletion builder only for presentation: loading is shown automatically
 * with a dismiss delay of 500, and the response is not processed.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.FriendService

internal object DeleteAccountRequest : Function1<RequestBuilder<FriendService, BaseData<Any>, Any>, Unit> {
    override fun invoke(builder: RequestBuilder<FriendService, BaseData<Any>, Any>) {
        builder.autoShowLoading = true
        builder.loadingDismissDelay = 500
    }
}
