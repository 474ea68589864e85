/*
 * Makes the top-or-notification request show loading automatically, with a dismiss delay of 500
 * rather than the member update's 200.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.ChatService

internal fun RequestBuilder<ChatService, BaseData<Any>, Any>.updateTopOrNotificationRequestBuilder() {
    autoShowLoading = true
    loadingDismissDelay = 500L
}
