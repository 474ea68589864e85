/*
 * Sets the builder to show the loading indicator automatically and to dismiss it after a delay of
 * 500.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.FriendService

internal object UpdateFriendInfoConfig :
    (RequestBuilder<FriendService, BaseData<Any>, Any>) -> Unit {
    override fun invoke(builder: RequestBuilder<FriendService, BaseData<Any>, Any>) {
        builder.autoShowLoading = true
        builder.loadingDismissDelay = 500
    }
}
