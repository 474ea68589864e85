/*
 * Settings for the delete-room request: the loading indicator shows automatically and is dismissed
 * after a delay of 200.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.ChatService

internal val DeleteRoomConfig: RequestBuilder<ChatService, BaseData<Any>, Any>.() -> Unit = {
    autoShowLoading = true
    loadingDismissDelay = 200
}
