package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.FriendService

/**
 * Configures a request builder for clearing chat history with one contact; the response is handed
 * to clearHistoryCleanup whatever its outcome.
 */
internal class ClearHistoryRequest(
    private val fromUserId: String,
    private val isSync: Boolean,
    private val toUserId: String
) : Function1<RequestBuilder<FriendService, BaseData<Any>, Any>, Unit> {
    override fun invoke(builder: RequestBuilder<FriendService, BaseData<Any>, Any>) {
        builder.autoShowLoading = true
        builder.loadingDismissDelay = 500
        // setProcessBeanAnyWay runs the cleanup even when the call does not succeed.
        builder.setProcessBeanAnyWay { bean, _ -> clearHistoryCleanup(fromUserId, toUserId, isSync); bean }
    }
}
