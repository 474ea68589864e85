/*
 * Room invites show a loading indicator automatically, with a loadingDismissDelay of 500.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.ChatService

/**
 * Runs with the RequestBuilder as receiver.
 */
val InviteToRoomRequest: RequestBuilder<ChatService, BaseData<Any>, Any>.() -> Unit = {
    this.autoShowLoading = true
    this.loadingDismissDelay = 500L
}
