/*
 * Empty settings for the add-manager request, so whatever defaults RequestBuilder has stay in
 * effect.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.ChatService

internal val AddRoomManagerConfig: RequestBuilder<ChatService, BaseData<Any>, Any>.() -> Unit =
    {}
