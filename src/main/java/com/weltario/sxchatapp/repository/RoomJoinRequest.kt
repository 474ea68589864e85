/*
 * Room joins show a loading indicator automatically, with a loadingDismissDelay of 200, shorter
 * than the invite's 500.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.ChatService

val RoomJoinRequest: RequestBuilder<ChatService, BaseData<Void>, Void>.() -> Unit = {
    this.autoShowLoading = true
    this.loadingDismissDelay = 200L
}
