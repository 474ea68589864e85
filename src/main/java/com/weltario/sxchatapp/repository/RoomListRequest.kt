/*
 * This block is empty, so the room-list request leaves every RequestBuilder option as it is and
 * turns no loading indicator on.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.im.entity.MucRoom
import com.weltario.sxchatapp.net.RequestBuilder
import com.weltario.sxchatapp.net.service.ChatService

val RoomListRequest: RequestBuilder<ChatService, BaseData<List<MucRoom>>, List<MucRoom>>.() -> Unit =
    {

    }
