/*
 * Empty settings for the create-room request, typed so the builder unwraps BaseData into MucRoom;
 * no automatic loading is set here.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.im.entity.MucRoom
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.ChatService

internal val CreateRoomConfig: RequestBuilder<ChatService, BaseData<MucRoom>, MucRoom>.() -> Unit =
    {}
