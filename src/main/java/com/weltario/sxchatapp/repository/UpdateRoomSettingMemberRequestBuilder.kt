/*
 * Sets up the request builder for the room-setting member update so that a loading indicator shows
 * automatically, with a dismiss delay of 200.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.bean.InviteResult
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.ChatService

internal fun RequestBuilder<ChatService, BaseData<InviteResult>, InviteResult>.updateRoomSettingMemberRequestBuilder() {
    autoShowLoading = true
    loadingDismissDelay = 200L
}
