/*
 * Sets up a request builder so that it shows the loading indicator automatically and dismisses it
 * after a delay of 500, as RemoveFriendConfig and UpdateFriendInfoConfig also do.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.FriendService

/**
 * @Description
 * 拉黑 移除黑名单 配置
 */
internal object OperateBlackListConfig : (RequestBuilder<FriendService, BaseData<Any>, Any>) -> Unit {
    override fun invoke(requestBuilder: RequestBuilder<FriendService, BaseData<Any>, Any>) {
        requestBuilder.autoShowLoading = true
        requestBuilder.loadingDismissDelay = 500
    }
}
