/*
 * Request settings for the add-room-file call: the loading indicator shows automatically and is
 * dismissed after a delay of 500.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.ChatService

internal val AddRoomFileConfig: RequestBuilder<ChatService, BaseData<Any>, Any>.() -> Unit = {
    autoShowLoading = true
    loadingDismissDelay = 500
}
