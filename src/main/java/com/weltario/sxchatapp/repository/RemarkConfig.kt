/*
 * Turns on the builder's automatic loading indicator, with a dismiss delay of 200 instead of the
 * 500 the other configs here use.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.FriendService

internal object RemarkConfig : (RequestBuilder<FriendService, BaseData<Any>, Any>) -> Unit {
    override fun invoke(p1: RequestBuilder<FriendService, BaseData<Any>, Any>) {
        p1.autoShowLoading = true
        p1.loadingDismissDelay = 200
    }
}
