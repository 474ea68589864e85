/*
 * Passes a map built by the caller straight to ChatService.createRoom, so the caller chooses every
 * key; the reply carries a MucRoom.
 */
package com.weltario.sxchatapp.repository

import com.weltario.sxchatapp.bean.BaseData
import com.weltario.sxchatapp.im.entity.MucRoom
import com.weltario.sxchatapp.net.service.ChatService
import retrofit2.Call

internal fun createRoomCall(
    service: ChatService,
    params: HashMap<String, Any>
): Call<BaseData<MucRoom>> = service.createRoom(params)
